/*
 * An edit text with an extra error drawable state. When setErrorEnabled(true) is called,
 * state_error is merged into the drawable state, so state-list drawables and colours in the
 * background can show it.
 */
package ru.rambler.buyticket.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;

import ru.rambler.buyticket.R;

public class TextInputEditText extends android.support.design.widget.TextInputEditText {

    private static final int[] errorStateSet = { R.attr.state_error };
    private boolean errorEnabled;

    public TextInputEditText(Context context) {
        super(context);
    }

    public TextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override protected int[] onCreateDrawableState(int extraSpace) {
        final int[] drawableState;

        if (errorEnabled) {
            // One extra slot is reserved so that mergeDrawableStates has room for the error state.
            drawableState = super.onCreateDrawableState(extraSpace + errorStateSet.length);

            mergeDrawableStates(drawableState, errorStateSet);
        } else {
            drawableState = super.onCreateDrawableState(extraSpace);
        }

        return drawableState;
    }

    public void setErrorEnabled(boolean errorEnabled) {
        // The drawable state is refreshed only when the flag actually changes.
        if (this.errorEnabled != errorEnabled) {
            this.errorEnabled = errorEnabled;
            refreshDrawableState();
        }
    }
}
