/*
 * Wraps the optional swipe-to-refresh layout of a screen. Every method does nothing when the
 * layout is not found.
 */
package ru.rambler.kassa.sdk.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import ru.rambler.kassa.sdk.R;

public class SwipeRefreshHelper {
    private SwipeRefreshLayout swipeRefreshLayout;
    
    public SwipeRefreshHelper(View activityView) {
        // A null result means the screen has no swipe layout, and then later calls are ignored.
        swipeRefreshLayout = (SwipeRefreshLayout) activityView.findViewById(R.id.swipe_refresh_layout);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            // The spinner cycles through gray and orange twice.
            swipeRefreshLayout.setColorSchemeResources(           
                    android.R.color.darker_gray, android.R.color.holo_orange_dark,
                    android.R.color.darker_gray, android.R.color.holo_orange_dark);
        }
    }
    
    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        }
    }
    
    public void setRefreshing(boolean refreshing) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(refreshing);
        }
    }
}
