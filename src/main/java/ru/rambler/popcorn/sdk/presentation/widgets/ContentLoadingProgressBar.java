/*
 * Progress bar with delayed appearance: setLoading routes to a ContentLoadingDelegate on itself.
 * It also gets KassaProgressBar's tint when built with attributes.
 */
package ru.rambler.popcorn.sdk.presentation.widgets;

import android.content.Context;
import android.util.AttributeSet;

public final class ContentLoadingProgressBar extends KassaProgressBar {
    private final ContentLoadingDelegate loadingDelegate = new ContentLoadingDelegate(this);

    public ContentLoadingProgressBar(Context context) {
        super(context);
    }

    public ContentLoadingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentLoadingProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A true call shows the bar only after 300 ms, so a true followed by false within that time
     * never shows it; false hides it at once.
     */
    public final void setLoading(boolean value) {
        loadingDelegate.setLoadingVisible(value);
    }
}
