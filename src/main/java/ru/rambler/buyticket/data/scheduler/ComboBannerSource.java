/*
 * Reports whether the combo banner is enabled by reading a boolean resource. The value is read
 * through the stored context each time the returned Single is subscribed.
 */
package ru.rambler.buyticket.data.scheduler;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import rx.Single;

import java.util.concurrent.Callable;

import ru.rambler.buyticket.R;

public final class ComboBannerSource {
   private final Context context;

   public ComboBannerSource(Context context) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      this.context = context;
   }

   public final Single<Boolean> isComboBannerEnabled() {
      // fromCallable defers the resource read until subscription and emits its result, or the
      // thrown error, as the Single's outcome.
      Single single = Single.fromCallable((Callable)(new Callable() {
         public final boolean readComboBannerFlag() {
            return ComboBannerSource.getContext(ComboBannerSource.this).getResources().getBoolean(R.bool.is_combo_20_banner_enabled);
         }

         @Override
         public Object call() {
            return readComboBannerFlag();
         }
      }));
      Intrinsics.checkExpressionValueIsNotNull(single, "Single.fromCallable { co…ombo_20_banner_enabled) }");
      return single;
   }

   /**
    * Static accessor that lets the anonymous Callable reach the private context field.
    */
   public static final Context getContext(ComboBannerSource source) {
      return source.context;
   }
}
