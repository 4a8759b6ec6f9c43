/*
 * Keeps four typefaces loaded from app assets in static fields and hands them out by style.
 * loadFonts must run before getTypeface, because until then every style returns null.
 */
package ru.rambler.buyticket.utils;

import android.content.Context;
import android.graphics.Typeface;

public class FontManager {

    /**
     * Public and mutable, but read only inside loadFonts, so a changed path takes effect only on
     * the next loadFonts call.
     */
    public static String regularPath = "fonts/Roboto-Regular.ttf";
    public static String mediumPath = "fonts/Roboto-Medium.ttf";
    public static String boldPath = "fonts/SFUIText-Bold.otf";
    public static String lightPath = "fonts/Roboto-Light.ttf";

    private static Typeface regularTypeface;
    private static Typeface mediumTypeface;
    private static Typeface boldTypeface;
    private static Typeface lightTypeface;

    public static void loadFonts(Context context) {
        mediumTypeface = Typeface.createFromAsset(context.getAssets(), mediumPath);
        regularTypeface = Typeface.createFromAsset(context.getAssets(), regularPath);
        boldTypeface = Typeface.createFromAsset(context.getAssets(), boldPath);
        lightTypeface = Typeface.createFromAsset(context.getAssets(), lightPath);
    }

    public enum FontStyle {
        REGULAR, MEDIUM, SFUIText, LIGHT
    }

    public static Typeface getTypeface(FontStyle fontStyle) {
        Typeface typeface = null;

        // A null style makes the switch throw NullPointerException.
        switch (fontStyle) {
            case REGULAR:
                typeface = regularTypeface;
                break;

            case MEDIUM:
                typeface = mediumTypeface;
                break;

            // The SFUIText style maps to the typeface loaded from boldPath.
            case SFUIText:
                typeface = boldTypeface;
                break;

            case LIGHT:
                typeface = lightTypeface;
                break;
        }
        return typeface;
    }
}
