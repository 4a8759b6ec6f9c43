/*
 * Snaps a RecyclerView carousel to an item whenever scrolling settles. attachTo registers a scroll
 * listener whose idle callback toggles the shared snapPending flag. On the idle states where the
 * flag turns true, snapToNearest reads the layout manager's offset factor for the child at the
 * top-left point to choose between that item and the next one, then smooth-scrolls there.
 */
package ru.rambler.popcorn.sdk.presentation.screens.featured.carousel;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CarouselSnapper {

    /**
     * Shared by every idle callback of the attached list; true means the current idle state is the
     * one that snaps.
     */
    private boolean snapPending;

    public void attachTo(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the change to idle matters; dragging and settling states are ignored.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onScrollIdle(recyclerView);
                }
            }
        });
    }

    // Snaps on every second idle state, so the scroll started by the snap itself is not snapped again
    private void onScrollIdle(RecyclerView recyclerView) {
        snapPending = !snapPending;
        if (snapPending) {
            snapToNearest(recyclerView);
        }
    }

    private void snapToNearest(RecyclerView recyclerView) {
        // Picks the child covering the RecyclerView's top-left point.
        View centerView = recyclerView.findChildViewUnder(0f, 0f);
        int index = recyclerView.getChildAdapterPosition(centerView);
        // The cast requires the list to use a CarouselLayoutManager.
        final CarouselLayoutManager layoutManager = (CarouselLayoutManager) recyclerView.getLayoutManager();
        final double progress = layoutManager.getItemOffsetFactor(centerView);
        // Example: a factor of -0.6 is at or past the -0.5 threshold, so with at least two
        // children attached the target becomes index + 1; a factor of -0.4 keeps index.
        final boolean hasNext = progress <= -0.5 && recyclerView.getChildCount() > 1;
        index = hasNext ? index + 1 : index;
        recyclerView.smoothScrollToPosition(index);
    }
}
