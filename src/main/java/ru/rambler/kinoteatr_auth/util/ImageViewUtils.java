/*
 * Sets an ImageView's image from a drawable resource resolved with the view's own context; a
 * resource that resolves to null throws from ContextUtils.
 */
package ru.rambler.kinoteatr_auth.util;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

public final class ImageViewUtils {
   public static void setDrawableResource(ImageView imageView, @DrawableRes int drawableResId) {
      Context context = imageView.getContext();
      imageView.setImageDrawable(ContextUtils.getDrawableCompat(context, drawableResId));
   }
}
