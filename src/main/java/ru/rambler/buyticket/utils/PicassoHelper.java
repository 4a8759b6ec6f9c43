package ru.rambler.buyticket.utils;

import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import ru.rambler.buyticket.R;

public final class PicassoHelper {

    private final com.i.a.t picasso;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(c.e.b.e_2 marker) {
            this();
        }
    }

    public PicassoHelper(Context context) {
        c.e.b.h.b(context, "context");
        com.i.a.t.a_2 builder = new com.i.a.t.a_2(context);
        com.d.a.a_2 okHttpDownloader = new com.d.a.a_2(context);
        com.i.a.j downloader = (com.i.a.j) okHttpDownloader;
        builder = builder.a(downloader);
        com.i.a.t builtPicasso = builder.a();
        c.e.b.h.a(builtPicasso, "Picasso.Builder(context)\u2026xt))\n            .build()");
        picasso = builtPicasso;
    }

    public final void loadUrl(String url, ImageView imageView, int placeholderId) {
        c.e.b.h.b(imageView, "imageView");
        com.i.a.x request = picasso.a(url);
        int placeholder;
        // Below API 21 the placeholderId argument is ignored and R.drawable.background_light is
        // shown instead.
        if(Build.VERSION.SDK_INT < 21) {
            placeholder = R.drawable.background_light;
        } else {
            placeholder = placeholderId;
        }

        request.a(placeholder).a(imageView);
    }

    /**
     * placeholderId is shown directly as the image, with no network load.
     */
    public final void loadResource(int placeholderId, ImageView imageView) {
        c.e.b.h.b(imageView, "imageView");
        imageView.setImageResource(placeholderId);
    }

    public final void loadImage(String image, ImageView imageView, int placeholderId) {
        c.e.b.h.b(imageView, "imageView");
        boolean isBlank;
        // A null or blank string shows the placeholder resource; any other value is loaded as a
        // URL.
        if(image != null && !c.i.f_2.a((CharSequence)image)) {
            isBlank = false;
        } else {
            isBlank = true;
        }

        if(isBlank) {
            loadResource(placeholderId, imageView);
        } else {
            loadUrl(image, imageView, placeholderId);
        }
    }
}
