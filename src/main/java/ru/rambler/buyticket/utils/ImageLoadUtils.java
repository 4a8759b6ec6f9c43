/*
 * Loads remote and resource images into ImageViews through two libraries. The display methods use
 * Universal Image Loader and rely on the global loader that initImageLoader sets up. The
 * placeholder and resource methods use a single shared Picasso instance and fit and centre-crop
 * the image into the view. The listener variant first fetches a square resized copy, then shows it
 * through displayImage.
 */
package ru.rambler.buyticket.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.RequestCreator;
import ru.rambler.buyticket.R;

public class ImageLoadUtils {

    public static void displayImage(String url, ImageView viewForCreation, boolean wide) {
        com.nostra13.universalimageloader.core.ImageLoader loader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        // A null or empty URL leaves the view as it was. With wide set, options that cache in
        // memory and on disk are passed explicitly; otherwise the loader's defaults apply, and
        // initImageLoader sets those defaults to the same options.
        if (!TextUtils.isEmpty(url)) {
            if (wide) {
                loader.displayImage(url, viewForCreation, ImageLoaderConfig.createDefaultOptions());
            } else {
                loader.displayImage(url, viewForCreation);
            }
        }
    }

    public static void displayImageWithListener(final String url, final ImageView imageView,
                                                int targetWidth, final boolean wide,
                                                final com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener listener) {
        Resources res = imageView.getContext().getResources();
        // The URL is rewritten to a square CDN resize whose side is the checkout header image
        // size, whatever targetWidth is. targetWidth and height 0 go only into the loader's target
        // size.
        int size = res.getDimensionPixelOffset(R.dimen.checkout_header_image_size);
        String smallUrl = ImageLoaderConfig.buildResizedUrl(url, size, size);
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImage(smallUrl, createImageSize(targetWidth, 0), new com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
                // The URI handed back here is the resized URL, so displayImage loads that URL into
                // the view. The caller's listener, when present, runs afterwards, and only for
                // non-empty URIs.
                displayImage(uri, imageView, wide);
                if (listener != null && !TextUtils.isEmpty(uri)) {
                    listener.onLoadingComplete(uri, view, bitmap);
                }
            }
        });
    }

    public static void displayImageWide(String url, ImageView viewForCreation, boolean wide) {
        // Uses a fixed target width of 1080 and no caller listener.
        displayImageWithListener(url, viewForCreation, 1080, wide, null);
    }

    public static com.nostra13.universalimageloader.core.assist.ImageSize createImageSize(int width, int height) {
        return new com.nostra13.universalimageloader.core.assist.ImageSize(width, height);
    }

    public static void loadWithPlaceholder(Context context, String url, ImageView imageView,
                                           int placeholderId) {
        buildRequest(context, url)
                .placeholder(placeholderId)
                .into(imageView);
    }

    public static void loadResourceInto(Context context, int resourceId, ImageView imageView) {
        buildResourceRequest(context, resourceId)
                .into(imageView);
    }

    private static RequestCreator buildRequest(Context context, String url) {
        return createPicasso(context)
                .load(url)
                .fit()
                .centerCrop();
    }

    private static RequestCreator buildResourceRequest(Context context, int resourceId) {
        return createPicasso(context)
                .load(resourceId)
                .fit()
                .centerCrop();
    }

    private static com.squareup.picasso.Picasso sPicasso;

    /**
     * Builds the instance on the first call and returns the same one afterwards, so every request here shares it.
     */
    public static synchronized com.squareup.picasso.Picasso createPicasso(Context context) {
        if (sPicasso == null) {
            // Built from the application context so that the shared instance does not hold on to
            // whichever Activity called first.
            sPicasso = new com.squareup.picasso.Picasso.Builder(context.getApplicationContext()).build();
        }
        return sPicasso;
    }
}
