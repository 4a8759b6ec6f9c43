/*
 * Resolves colors and drawables through support-library helpers and converts dp to pixels, all
 * from a Context.
 */
package ru.rambler.kinoteatr_auth.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.content.res.AppCompatResources;

public final class ContextUtils {
   @ColorInt
   public static int getColorCompat(Context context, @ColorRes int colorResId) {
      return ContextCompat.getColor(context, colorResId);
   }

   /**
    * AppCompatResources can return null; this method turns that into a NullPointerException, so
    * callers always get a drawable or an exception.
    */
   public static Drawable getDrawableCompat(Context context, @DrawableRes int drawableResId) {
      Drawable drawable = AppCompatResources.getDrawable(context, drawableResId);
      if (drawable == null) {
         throw new NullPointerException();
      }
      return drawable;
   }

   // Converts density-independent pixels to pixels using the screen density
   public static int dpToPx(Context context, int dp) {
      Resources resources = context.getResources();
      // With densityDpi 420 and dp 10: 420/160 = 2.625, times 10 = 26.25, and the cast truncates
      // this to 26. The float division keeps the fractional density.
      return (int) (resources.getDisplayMetrics().densityDpi / 160f * dp);
   }
}
