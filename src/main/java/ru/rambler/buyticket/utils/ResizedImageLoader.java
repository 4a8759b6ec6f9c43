/*
 * Loads an image through Picasso at a width derived from the screen, then hands the decoded bitmap
 * to a caller-supplied callback. The constructor measures the display once and builds a single
 * Target. Every load() reuses both: the request goes through a resizing service URL and is then
 * scaled locally to the same width.
 */
package ru.rambler.buyticket.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class ResizedImageLoader {

    private Context context;
    private Target target;
    private BitmapCallback callback;

    private int size;

    public ResizedImageLoader(Context context) {
        this.context = context;
        computeWidth();
        createTarget();
    }

    private void computeWidth() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            Point pt = new Point();
            display.getSize(pt);
            size = pt.x;
        } else {
            size = 720;
        }

        // Screen width minus a 35% margin on each side
        size = (int)(size - size * 2 * 0.35f);
    }

    private void createTarget() {
        // Kept in a field because Picasso holds its Target only weakly, so a local target could be
        // collected before the bitmap arrives.
        target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                if(callback != null) {
                    callback.onBitmapLoaded(bitmap);
                }
            }

            @Override
            public void onBitmapFailed(Drawable drawable) {

            }

            @Override
            public void onPrepareLoad(Drawable drawable) {
            }
        };
    }

    public void load(String url, BitmapCallback callback) {
        // Each call replaces the callback, and all loads share one target, so only the most recent
        // caller is notified.
        this.callback = callback;

        Picasso.with(context)
                .load(buildUrl(url, size, size, true))
                .resize(size, 0)
                .into(target);
    }


    private String buildUrl(String imageUrl, int width, int height, boolean resize) {
        String result = imageUrl;

        if(!TextUtils.isEmpty(imageUrl)) {
            StringBuilder builder = new StringBuilder();

            builder.append("http://img01.images.example/resize/");
            if(!resize) {
                builder.append("c");
            }
            builder.append(width).append("x").append(height).append("/").append(imageUrl.replace("://", "/"));

            result = builder.toString();
        }

        return result;
    }

    public interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }
}
