/*
 * Applies the brand color, or a color the caller gives, to ImageView icons, drawables, button
 * backgrounds and the start compound drawable of TextViews.
 */
package ru.rambler.popcorn.sdk.helpers;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import ru.rambler.popcorn.sdk.R;

public class TintUtils {
    public static void tintIconWithBrand(ImageView imageView) {
        imageView.setColorFilter(ContextCompat.getColor(imageView.getContext(), R.color.kassa_brend_color));
    }

    public static Drawable getTintedDrawable(Context context, int icon) {
        // The wrapped drawable is what gets the tint and is returned, so callers must use it
        // rather than the original.
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, icon));
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, R.color.kassa_brend_color));
        return drawable;
    }

    public static void setButtonBackgroundColor(Button button, int color) {
        // Requires a StateListDrawable background whose children are GradientDrawables, otherwise
        // a cast fails; each non-null child gets the same color, so every state shows it.
        for (Drawable drawable : ((DrawableContainer.DrawableContainerState) ((StateListDrawable) button.getBackground()).getConstantState()).getChildren()) {
            if (drawable != null) {
                ((GradientDrawable) drawable).setColor(color);
            }
        }
    }

    /**
     * With no TextViews passed, nothing happens.
     */
    public static void setTextViewsColor(int color, TextView... textViewsColor) {
        for (TextView textView : textViewsColor) {
            setCompoundDrawableColor(textView, color);
        }
    }

    public static void setCompoundDrawableColor(TextView textView, int color) {
        // Index 0 is the left drawable; SRC_IN keeps its alpha shape and replaces its colors with
        // the given one.
        Drawable[] drawables = textView.getCompoundDrawables();
        if (drawables[0] != null) {
            drawables[0].setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }
}
