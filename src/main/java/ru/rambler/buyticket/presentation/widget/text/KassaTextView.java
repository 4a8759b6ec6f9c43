/*
 * A TextView whose typeface is set by TypefacesKt from a font style code. The one-argument
 * constructor uses code 0. The XML constructors read KassaTextView_font_style, which defaults to
 * 0. Unlike the other Kassa widgets, the class is not final.
 */
package ru.rambler.buyticket.presentation.widget.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import ru.rambler.buyticket.R;
public class KassaTextView extends TextView {

    public KassaTextView(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        TypefacesKt.setFontStyle(this, 0);
    }

    public KassaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // attrs must be non-null, so creating the view without attributes has to use the
        // one-argument constructor.
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        applyFontStyle(context, attrs);
    }

    public KassaTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        applyFontStyle(context, attrs);
    }

    private final void applyFontStyle(Context context, AttributeSet attrs) {
        // Reads a single integer, then recycles the TypedArray so it goes back to the pool.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.KassaTextView);
        TypefacesKt.setFontStyle(this, ta.getInteger(R.styleable.KassaTextView_font_style, 0));
        ta.recycle();
    }
}
