package ru.rambler.buyticket.presentation.utils;

import android.support.design.widget.AppBarLayout;

/**
 * Reports how far the app bar is collapsed: 0 when expanded, 1 when fully collapsed.
 */
public abstract class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public abstract void onCollapseProgress(AppBarLayout appBarLayout, float progress);

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int range = appBarLayout.getTotalScrollRange();
        // verticalOffset runs from 0 when expanded to -range when collapsed. For example, -150 of
        // a range of 300 gives 0.5. A range of 0 gives 0 instead of NaN.
        onCollapseProgress(appBarLayout, range == 0 ? 0f : Math.abs(verticalOffset) / (float) range);
    }
}
