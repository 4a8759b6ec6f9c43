/*
 * Loads images through its own Picasso instance, which downloads with OkHttp3. Most requests go
 * through buildResizeUrl, which rewrites a source URL into a resize-service URL for a given width
 * and height. Some methods first wait for a global layout pass, so that view sizes are known, and
 * then remove their own listener through ActivityLauncher. BackgroundTarget lets a loaded bitmap
 * become a view's background instead of image content. loadIntoGroup is static and uses the shared
 * Picasso.with instance rather than this one.
 */
package ru.rambler.popcorn.sdk.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.presentation.web.ImageTransformation;

public class ImageLoader {
    private final Picasso picasso;

    /**
     * Picasso target that installs the bitmap as the view's background; failure and preparation
     * are ignored, so the view keeps whatever background it had.
     */
    private static class BackgroundTarget implements Target {
        private final View view;

        BackgroundTarget(View view) {
            this.view = view;
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            if (this.view != null) {
                Drawable background = new BitmapDrawable(this.view.getResources(), bitmap);
                ViewCompat.setBackground(this.view, background);
            }
        }

        @Override
        public void onBitmapFailed(Drawable drawable) {
        }

        @Override
        public void onPrepareLoad(Drawable drawable) {
        }
    }

    public ImageLoader(Context context) {
        // One Picasso is built per ImageLoader, separate from the shared instance used by
        // loadIntoGroup.
        this.picasso = new Picasso.Builder(context).downloader(new OkHttp3Downloader(context)).build();
    }

    public void loadImage(String imageUrl, ImageView imageView) {
        // Uses the SDK's default placeholder and sizes the image from the view once it has been
        // laid out.
        loadImageWhenLaidOut(imageUrl, imageView, R.drawable.placeholder);
    }

    // waits for layout so the resize URL can use the view's size
    public void loadImageWhenLaidOut(final String imageUrl, final ImageView imageView, final int placeholderResId) {
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Width and height are read here, after layout, because before that they are
                // typically 0, which would give a 0x0 resize URL.
                ImageLoader.this.picasso.load(ImageLoader.this.buildResizeUrl(imageUrl, imageView.getWidth(), imageView.getHeight(), false)).placeholder(placeholderResId).into(imageView);
                // The listener removes itself after the first pass; left in place, every later
                // layout would start another load.
                ActivityLauncher.removeOnGlobalLayoutListener(imageView, this);
            }
        });
    }

    /**
     * The caller gives the size, so there is no wait for layout; the false flag adds the crop
     * marker to the URL.
     */
    public void loadCroppedResized(String imageUrl, ImageView imageView, int placeholderResId, int width, int height) {
        this.picasso.load(buildResizeUrl(imageUrl, width, height, false)).placeholder(placeholderResId).into(imageView);
    }

    /**
     * With withAspectRatio true the "c" marker is left out of the resize URL.
     */
    public void loadResized(String imageUrl, ImageView imageView, int placeholderResId, int targetWidth, int targetHeight, boolean withAspectRatio) {
        this.picasso.load(buildResizeUrl(imageUrl, targetWidth, targetHeight, withAspectRatio)).placeholder(placeholderResId).into(imageView);
    }

    /**
     * Loads a local drawable resource, scales it to the given size with a center crop, and sets it
     * as the group's background.
     */
    public static void loadIntoGroup(Context context, int resource, ViewGroup group, int targetWidth, int targetHeight) {
        BackgroundTarget target = new BackgroundTarget(group);
        // the tag keeps a strong reference to the target while it loads
        group.setTag(target);
        // Picasso keeps only a weak reference to targets, so without the tag above the target
        // could be collected before the bitmap arrives.
        Picasso.with(context).load(resource).resize(targetWidth, targetHeight).centerCrop().into(target);
    }

    public void loadFittedToView(final Context context, final String cinemaUrl, final View targetView, final ImageView imageView) {
        BackgroundTarget target = new BackgroundTarget(targetView);
        ViewTreeObserver vto = targetView.getViewTreeObserver();
        targetView.setTag(target);
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = targetView.getWidth();
                // Subtracts the status bar height: a 1920 px tall view with a 72 px status bar
                // dimension gives 1848.
                int height = targetView.getHeight() - context.getResources().getDimensionPixelSize(R.dimen.status_bar_height);
                ImageLoader.this.picasso.load(cinemaUrl).transform(new ThumbnailTransformation(width, height)).into(imageView);
                ActivityLauncher.removeOnGlobalLayoutListener(targetView, this);
            }
        });
    }

    public void loadWithTransformation(String imageUrl, ImageView imageView, int placeholderResId) {
        this.picasso.load(imageUrl).transform(new ImageTransformation()).placeholder(placeholderResId).into(imageView);
    }

    private String buildResizeUrl(String imageUrl, int targetWidth, int targetHeight, boolean withAspectRatio) {
        if (!TextUtils.isEmpty(imageUrl)) {
            StringBuilder url = new StringBuilder("http://img01.images.example/resize/");
            if (!withAspectRatio) {
                url.append("c");
            }
            // Replacing "://" with "/" turns the source URL into a path segment of the resize URL.
            url.append(targetWidth).append("x").append(targetHeight).append("/").append(imageUrl.replace("://", "/"));
            imageUrl = url.toString();
        }
        return imageUrl;
    }
}
