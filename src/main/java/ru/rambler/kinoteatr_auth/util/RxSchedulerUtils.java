/*
 * Applies common RxJava threading and rate limits: upstream work subscribes on the io scheduler
 * and results are delivered on the Android main thread.
 */
package ru.rambler.kinoteatr_auth.util;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public final class RxSchedulerUtils {
   public static <T> Single<T> applyIoMainSchedulers(Single<T> single) {
      return single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
   }

   public static <T> Observable<T> applyIoMainSchedulers(Observable<T> stream) {
      return stream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
   }

   /**
    * Passes an item and drops any others for mills milliseconds after it. With mills 500, items at
    * 0, 200 and 600 ms are emitted at 0 and 600.
    */
   public static <T> Observable<T> throttleFirst2(Observable<T> stream, long mills) {
      return stream.throttleFirst(mills, TimeUnit.MILLISECONDS);
   }
}
