/*
 * View pager that reports it cannot scroll horizontally in any direction.
 */
package ru.rambler.popcorn.sdk.presentation.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class DeactivatedViewPager extends ViewPager {

    public DeactivatedViewPager(Context context) {
        super(context);
    }

    public DeactivatedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns false for every direction, negative or positive, whatever the current page is.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        return false;
    }
}
