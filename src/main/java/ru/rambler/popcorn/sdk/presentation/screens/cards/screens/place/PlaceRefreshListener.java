/*
 * Swipe-to-refresh listener bound to one place card fragment; it forwards each pull to that
 * fragment's presenter.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place;

import android.support.v4.widget.SwipeRefreshLayout;

final class PlaceRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final PlaceCardFragment fragment;

    private PlaceRefreshListener(PlaceCardFragment fragment) {
        this.fragment = fragment;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(PlaceCardFragment fragment) {
        return new PlaceRefreshListener(fragment);
    }

    /**
     * The raw fragment type needs this cast to reach the presenter's retry.
     */
    @Override
    public void onRefresh() {
        ((PlaceCardPresenter) fragment.getPresenter()).retry();
    }
}
