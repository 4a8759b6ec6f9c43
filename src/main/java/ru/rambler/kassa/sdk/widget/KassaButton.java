/*
 * Button that applies a font style. Inflated buttons read font_style from XML, defaulting to 0
 * (regular); the code-only constructor passes mask 1, which also gives regular.
 */
package ru.rambler.kassa.sdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Button;

import ru.rambler.kassa.sdk.R;

public final class KassaButton extends Button {
    public KassaButton(Context context) {
        super(context);
        FontStyleKt.setFontStyle$default(this, 0, 1, null);
    }

    public KassaButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readFontStyle(context, attrs);
    }

    public KassaButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readFontStyle(context, attrs);
    }

    private final void readFontStyle(Context context, AttributeSet attrs) {
        // The TypedArray is recycled right after the single read, as the platform requires for
        // pooled arrays.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KassaButton);
        FontStyleKt.setFontStyle(this, a.getInteger(R.styleable.KassaButton_font_style, 0));
        a.recycle();
    }
}
