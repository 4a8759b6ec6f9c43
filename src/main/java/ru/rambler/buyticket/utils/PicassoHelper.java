/*
 * Wraps a Picasso instance that the helper builds for itself with an OkHttp3 downloader, separate
 * from the shared instance in ImageLoadUtils. loadImage is the entry point: blank input shows the
 * placeholder resource directly, and anything else is fetched by URL with a placeholder while it
 * loads. The Companion holds no members.
 */
package ru.rambler.buyticket.utils;

import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import ru.rambler.buyticket.R;

public final class PicassoHelper {

    private final com.squareup.picasso.Picasso picasso;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    public PicassoHelper(Context context) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        // Each construction makes a new Picasso with its own downloader and uses the context as
        // given, not the application context.
        com.squareup.picasso.Picasso.Builder builder = new com.squareup.picasso.Picasso.Builder(context);
        com.jakewharton.picasso.OkHttp3Downloader okHttpDownloader = new com.jakewharton.picasso.OkHttp3Downloader(context);
        com.squareup.picasso.Downloader downloader = (com.squareup.picasso.Downloader) okHttpDownloader;
        builder = builder.downloader(downloader);
        com.squareup.picasso.Picasso builtPicasso = builder.build();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(builtPicasso, "Picasso.Builder(context)\u2026xt))\n            .build()");
        picasso = builtPicasso;
    }

    public final void loadUrl(String url, ImageView imageView, int placeholderId) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(imageView, "imageView");
        com.squareup.picasso.RequestCreator request = picasso.load(url);
        int placeholder;
        // Below API 21 the given placeholder is ignored and a fixed light background drawable is
        // shown instead.
        if(Build.VERSION.SDK_INT < 21) {
            placeholder = R.drawable.background_light;
        } else {
            placeholder = placeholderId;
        }

        request.placeholder(placeholder).into(imageView);
    }

    public final void loadResource(int placeholderId, ImageView imageView) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(imageView, "imageView");
        // Sets the drawable resource directly, without Picasso or any network request.
        imageView.setImageResource(placeholderId);
    }

    public final void loadImage(String image, ImageView imageView, int placeholderId) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(imageView, "imageView");
        boolean isBlank;
        // Null, empty and whitespace-only strings all count as blank and take the resource path.
        if(image != null && !kotlin.text.StringsKt.isBlank((CharSequence)image)) {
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
