package ru.rambler.kassa.sdk.ui3;

import android.support.v4.view.ViewPager;

/** Makes a pager wrap around: when it settles on the last page it goes on to the first. */
public class PagerLoopListener extends ViewPager.SimpleOnPageChangeListener {
    private final ViewPager pager;

    public PagerLoopListener(ViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE && pager.getAdapter() != null) {
            int last = pager.getAdapter().getCount() - 1;
            // Needs at least two pages; a single page never jumps. With 4 pages, settling on index
            // 3 moves to 0 without animation.
            if (last > 0 && pager.getCurrentItem() == last) {
                pager.setCurrentItem(0, false);
            }
        }
    }
}
