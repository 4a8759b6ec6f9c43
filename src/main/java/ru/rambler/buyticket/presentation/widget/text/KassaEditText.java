/*
 * An EditText whose typeface is set by TypefacesKt from a font style code: 0 for the one-argument
 * constructor, or KassaEditText_font_style from XML. It also replaces the framework error
 * handling: an error only sets a right-hand drawable and stores the message, and getError reads
 * that stored message back.
 */
package ru.rambler.buyticket.presentation.widget.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

import ru.rambler.buyticket.R;
public final class KassaEditText extends EditText {
    private CharSequence error;

    @Override
    public void setError(CharSequence error, Drawable icon) {
        this.setCompoundDrawables(null, null, (Drawable) icon, null);
        this.error = error;
    }

    @Override
    public CharSequence getError() {
        return this.error;
    }

    public KassaEditText(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        TypefacesKt.setFontStyle(this, 0);
    }

    public KassaEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        applyFontStyle(context, attrs);
    }

    /**
     * Like the two-argument constructor, this one rejects a null attrs before reading the font
     * style.
     */
    public KassaEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        applyFontStyle(context, attrs);
    }

    private final void applyFontStyle(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.KassaEditText);
        TypefacesKt.setFontStyle(this, ta.getInteger(R.styleable.KassaEditText_font_style, 0));
        ta.recycle();
    }
}
