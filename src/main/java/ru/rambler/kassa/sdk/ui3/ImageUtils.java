/*
 * Image helpers for posters and avatars. The load methods hand the URL to ImageLoadUtils.
 * showBitmap sets a bitmap with an optional fade-in, and loadBlurredImage loads through the global
 * ImageLoader and ends in showBitmap.
 */
package ru.rambler.kassa.sdk.ui3;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import ru.rambler.buyticket.utils.ImageLoadUtils;

/** Posters, logos and avatars through Universal Image Loader. */
public class ImageUtils {

    public static void loadImage(String url, ImageView view, boolean cache) {
        // Makes the same call as loadLargeImage, so both behave identically.
        ImageLoadUtils.displayImage(url, view, cache);
    }

    public static void loadLargeImage(String url, ImageView view, boolean cache) {
        ImageLoadUtils.displayImage(url, view, cache);
    }

    public static void loadImageScaled(String url, ImageView view, int width, boolean cache) {
        // Same as the listener variant with a null listener.
        ImageLoadUtils.displayImageWithListener(url, view, width, cache, null);
    }

    public static void loadImageScaledWithListener(String url, ImageView view, int width, boolean cache,
            SimpleImageLoadingListener listener) {
        ImageLoadUtils.displayImageWithListener(url, view, width, cache, listener);
    }

    public static ImageSize createImageSize(int width, int height) {
        return new ImageSize(width, height);
    }

    public static void showBitmap(Context context, ImageView view, Bitmap bitmap, boolean keepOld, boolean fade) {
        // With keepOld, a null bitmap leaves the current image in place; without it, a null bitmap
        // clears the view.
        if (bitmap == null && keepOld) {
            return;
        }
        view.setImageBitmap(bitmap);
        if (fade) {
            AlphaAnimation animation = new AlphaAnimation(0f, 1f);
            // The fade lasts the platform's short animation time, from fully transparent to
            // opaque.
            animation.setDuration(context.getResources().getInteger(android.R.integer.config_shortAnimTime));
            view.startAnimation(animation);
        }
    }

    /** The image blurred (radius 25) as a backdrop. */
    public static void loadBlurredImage(String url, final ImageView view) {
        // The target width is the view's current width with height 0, so a view not yet laid out
        // asks for width 0.
        ImageLoader.getInstance().loadImage(url, createImageSize(view.getWidth(), 0), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View unused, Bitmap bitmap) {
                // A null bitmap from the loader is ignored, and the view keeps what it shows.
                if (bitmap != null) {
                    // keepOld is false and fade is true, so the new bitmap replaces the old one
                    // with a fade-in.
                    showBitmap(view.getContext(), view, com.f.a.a_2.a(view.getContext(), bitmap, 25), false, true);
                }
            }
        });
    }
}
