/*
 * EditText with the Kassa font style that keeps error text itself instead of using the platform's
 * error popup. setError only puts the given icon in the end (right) compound slot and stores the
 * text, and getError returns that stored text.
 */
package ru.rambler.kassa.sdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.EditText;

import ru.rambler.kassa.sdk.R;

public final class KassaEditText extends EditText {

    private CharSequence errorText;

    public KassaEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        readFontStyle(context, attrs);
    }

    public KassaEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readFontStyle(context, attrs);
    }

    public KassaEditText(Context context) {
        super(context);
        FontStyleKt.setFontStyle$default(this, 0, 1, null);
    }

    @Override
    public void setError(CharSequence error, Drawable icon) {
        // Also clears the left, top and bottom drawables. setCompoundDrawables does not set
        // bounds, so the icon needs its bounds set beforehand; a null icon removes the right
        // drawable.
        setCompoundDrawables(null, null, icon, null);
        this.errorText = error;
    }

    @Override
    public CharSequence getError() {
        return errorText;
    }

    private final void readFontStyle(Context context, AttributeSet attrs) {
        // A missing font_style attribute gives 0, the regular face, and the array is recycled
        // after the read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KassaEditText);
        FontStyleKt.setFontStyle(this, a.getInteger(R.styleable.KassaEditText_font_style, 0));
        a.recycle();
    }
}
