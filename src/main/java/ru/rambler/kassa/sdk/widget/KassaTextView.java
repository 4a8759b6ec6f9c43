/*
 * TextView that applies a Kassa font style. Inflated views read font_style from XML, defaulting to
 * 0, and the code-only constructor uses the regular face.
 */
package ru.rambler.kassa.sdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import ru.rambler.kassa.sdk.R;

public class KassaTextView extends TextView {

    public KassaTextView(Context context) {
        super(context);
        FontStyleKt.setFontStyle$default(this, 0, 1, null);
    }

    public KassaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readFontStyle(context, attrs);
    }

    public KassaTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readFontStyle(context, attrs);
    }

    private final void readFontStyle(Context context, AttributeSet attrs) {
        // The attribute is read with default 0, which gives the regular face, and the TypedArray
        // is recycled right after.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KassaTextView);
        FontStyleKt.setFontStyle(this, a.getInteger(R.styleable.KassaTextView_font_style, 0));
        a.recycle();
    }
}
