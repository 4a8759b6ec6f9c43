/*
 * Provides static helpers that check whether the running app's package name equals one of two
 * fixed values, and that add an icon ImageView to a Toolbar, optionally tinted, before clearing
 * its title.
 */
package ru.rambler.popcorn.sdk.domain;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.ImageView;

public class ToolbarHelper {
    public static boolean isCinemaApp(Context context) {
        String pkg = context.getPackageName();
        // TextUtils.equals accepts null, so a null package name simply matches neither value.
        return TextUtils.equals(pkg, "ru.rambler.kinoteatr") || TextUtils.equals(pkg, "ru.rambler.kinoteatr.dev");
    }

    public static void addIcon(Toolbar toolbar, int icon) {
        toolbar.addView(createIcon(toolbar.getContext(), icon));
        clearTitle(toolbar);
    }

    public static void addTintedIcon(Toolbar toolbar, int icon, int color) {
        ImageView imageView = createIcon(toolbar.getContext(), icon);
        // color is a color resource id resolved through the toolbar's context, and SRC_ATOP paints
        // that color over only the icon's opaque pixels.
        imageView.setColorFilter(ContextCompat.getColor(toolbar.getContext(), color), PorterDuff.Mode.SRC_ATOP);
        toolbar.addView(imageView);
        clearTitle(toolbar);
    }

    private static ImageView createIcon(Context context, int icon) {
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(icon);
        return imageView;
    }

    private static void clearTitle(Toolbar toolbar) {
         // Both add methods call this after addView, so any title text is blanked once the icon is
         // in place.
         toolbar.setTitle("");
    }
}
