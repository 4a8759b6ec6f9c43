/*
 * Text view that shows an arrow drawable on its right side: the drop arrow while arrowDown is true
 * and the up arrow otherwise. The drawable is set once in the constructor.
 */
package ru.rambler.popcorn.sdk.presentation.widgets;

import android.content.Context;
import android.util.AttributeSet;

import ru.rambler.buyticket.presentation.widget.text.KassaTextView;
import ru.rambler.popcorn.sdk.R;

public class CardInfoSwitcher extends KassaTextView {

    private boolean arrowDown = true;

    public CardInfoSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);

        updateDrawable();
    }

    private void updateDrawable() {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, arrowDown ? R.drawable.arrow_drop : R.drawable.arrow_up, 0);
    }
}
