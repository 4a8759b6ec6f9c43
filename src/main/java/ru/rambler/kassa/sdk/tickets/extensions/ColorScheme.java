/*
 * Holds a pair of colors, parsed once from color strings into ARGB ints. Color.parseColor throws
 * IllegalArgumentException on an unparseable string, so the constructor fails on bad input.
 */
package ru.rambler.kassa.sdk.tickets.extensions;

import android.graphics.Color;

public class ColorScheme {
    private int startColor;
    private int endColor;

    public ColorScheme(String sColor, String eColor) {
        this.startColor = Color.parseColor(sColor);
        this.endColor = Color.parseColor(eColor);
    }

    public int getStartColor() {
        return startColor;
    }

    public int getEndColor() {
        return endColor;
    }
}
