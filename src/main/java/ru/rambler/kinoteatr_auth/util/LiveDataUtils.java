/*
 * LiveData helpers that treat a null value as an error.
 */
package ru.rambler.kinoteatr_auth.util;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LiveDataUtils {
   /**
    * Forwards each change to the Kotlin function. A null value throws out of onChanged instead of
    * reaching the function, so the function only sees non-null values.
    */
   public static <T> void observeNonNull(LiveData<T> liveData, LifecycleOwner owner, final Function1<? super T, Unit> observer) {
      liveData.observe(owner, new Observer<T>() {
         @Override
         public void onChanged(T value) {
            if (value == null) {
               throw new NullPointerException();
            }
            observer.invoke(value);
         }
      });
   }

   /**
    * Reads the current value once; an unset value and a null value both throw
    * IllegalArgumentException.
    */
   public static <T> T requireValue(LiveData<T> liveData) {
      T value = liveData.getValue();
      if (value == null) {
         throw new IllegalArgumentException("Value can not be null");
      } else {
         return value;
      }
   }

   /**
    * True before any value is set and also after null is set or posted.
    */
   public static <T> boolean isNullValue(LiveData<T> liveData) {
      return liveData.getValue() == null;
   }
}
