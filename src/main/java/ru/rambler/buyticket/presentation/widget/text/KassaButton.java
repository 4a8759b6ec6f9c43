/*
 * A Button whose typeface is picked by TypefacesKt from a font style code. The one-argument
 * constructor uses code 0. The two XML constructors read KassaButton_font_style, which also
 * defaults to 0.
 */
package ru.rambler.buyticket.presentation.widget.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Button;

import kotlin.jvm.internal.Intrinsics;

import ru.rambler.buyticket.R;
public final class KassaButton extends Button {

    public KassaButton(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        TypefacesKt.setFontStyle(this, 0);
    }

    public KassaButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // attrs is checked for null here, so code that creates the button without attributes must
        // use the one-argument constructor.
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        applyFontStyle(context, attrs);
    }

    public KassaButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        applyFontStyle(context, attrs);
    }

    private final void applyFontStyle(Context context, AttributeSet attrs) {
        // The TypedArray is recycled right after its single read, as Android requires for arrays
        // from obtainStyledAttributes.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.KassaButton);
        TypefacesKt.setFontStyle(this, ta.getInteger(R.styleable.KassaButton_font_style, 0));
        ta.recycle();
    }
}
