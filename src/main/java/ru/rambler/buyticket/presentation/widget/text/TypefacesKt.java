/*
 * Turns the integer font style codes used by the Kassa widgets into FontManager styles and applies
 * the matching typeface to any TextView passed in.
 */
package ru.rambler.buyticket.presentation.widget.text;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import ru.rambler.buyticket.utils.FontManager;

public final class TypefacesKt {

    public static final void setFontStyle(TextView receiver$0, int fontStyle) {
        Intrinsics.checkParameterIsNotNull(receiver$0, "$receiver");
        FontManager.FontStyle localFontStyle = null;
        // 1, 2 and 3 select SFUIText, MEDIUM and LIGHT. 0 and any other value fall through to
        // REGULAR, so an unknown code still sets a typeface.
        switch (fontStyle) {
            case 1:
                localFontStyle = FontManager.FontStyle.SFUIText;
                break;
            case 2:
                localFontStyle = FontManager.FontStyle.MEDIUM;
                break;
            case 3:
                localFontStyle = FontManager.FontStyle.LIGHT;
                break;
            default: {
                localFontStyle = FontManager.FontStyle.REGULAR;
            }
        }

        receiver$0.setTypeface(FontManager.getTypeface(localFontStyle));

    }
}
