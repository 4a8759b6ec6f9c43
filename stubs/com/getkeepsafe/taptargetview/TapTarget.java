// Stand-in for TapTargetView (com.getkeepsafe.taptargetview, support-library era, 1.12 and older), which no registry serves: a target description; the settings are taken and not used, since nothing is shown.
package com.getkeepsafe.taptargetview;

import android.graphics.Typeface;
import android.support.v7.widget.Toolbar;

public class TapTarget {
    protected TapTarget() {
    }

    /**
     * Toolbar, item id, title and description are ignored here; the library uses them to find and
     * label the target.
     */
    public static TapTarget forToolbarMenuItem(Toolbar toolbar, int itemId, CharSequence title, CharSequence description) {
        return new TapTarget();
    }

    public TapTarget outerCircleColor(int color) {
        return this;
    }

    public TapTarget outerCircleAlpha(float alpha) {
        return this;
    }

    public TapTarget targetCircleColor(int color) {
        return this;
    }

    public TapTarget textColor(int color) {
        return this;
    }

    public TapTarget textTypeface(Typeface typeface) {
        return this;
    }

    public TapTarget titleTextSize(int sp) {
        return this;
    }

    public TapTarget descriptionTextSize(int sp) {
        return this;
    }

    public TapTarget dimColor(int color) {
        return this;
    }

    public TapTarget drawShadow(boolean draw) {
        return this;
    }

    public TapTarget cancelable(boolean status) {
        return this;
    }

    public TapTarget tintTarget(boolean tint) {
        return this;
    }

    public TapTarget transparentTarget(boolean transparent) {
        return this;
    }

    public TapTarget targetRadius(int targetRadius) {
        return this;
    }
}
