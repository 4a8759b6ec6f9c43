/*
 * Sends a pull-to-refresh gesture to the presenter's retry. onViewCreated installs it on the swipe
 * layout, and onResult stops the spinner once a result other than PENDING arrives.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event;

import android.support.v4.widget.SwipeRefreshLayout;

final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final EventCardFragment fragment;

    private SwipeRefreshListener(EventCardFragment eventCardFragment) {
        this.fragment = eventCardFragment;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(EventCardFragment fragment) {
        return new SwipeRefreshListener(fragment);
    }

    @Override
    public void onRefresh() {
        ((EventCardPresenter) this.fragment.getPresenter()).retry();
    }
}
