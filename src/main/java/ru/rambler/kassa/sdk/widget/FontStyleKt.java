/*
 * Applies a typeface chosen by an integer style code to a TextView, taking fonts from FontManager;
 * the Kassa text widgets use it for their font_style attribute.
 */
package ru.rambler.kassa.sdk.widget;

import android.graphics.Typeface;
import android.widget.TextView;

import ru.rambler.buyticket.utils.FontManager;
import ru.rambler.buyticket.utils.FontManager.FontStyle;

public final class FontStyleKt {
    /**
     * When bit 0 of the mask is set, the style argument is treated as absent and 0 is used; the
     * last argument is ignored.
     */
    public static void setFontStyle$default(TextView textView, int i, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            i = 0;
        }
        setFontStyle(textView, i);
    }

    public static final void setFontStyle(TextView $receiver, int style) {
        Typeface typeface;
        // Code 1 selects SFUIText, 2 MEDIUM and 3 LIGHT; 0 and any other value select REGULAR.
        switch (style) {
            case 1:
                typeface = FontManager.getTypeface(FontStyle.SFUIText);
                break;
            case 2:
                typeface = FontManager.getTypeface(FontStyle.MEDIUM);
                break;
            case 3:
                typeface = FontManager.getTypeface(FontStyle.LIGHT);
                break;
            default:
                typeface = FontManager.getTypeface(FontStyle.REGULAR);
                break;
        }
        $receiver.setTypeface(typeface);
    }
}
