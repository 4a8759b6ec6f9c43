/*
 * Click listener for the search view. It passes the app bar's expanded and idle flags, fixed at
 * creation, to the presenter's onRetryNeeded. onCreateOptionsMenu builds a new one each time the
 * menu is created, so the flags follow the app bar state at that moment.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event;

import android.view.View;

final class SearchClickListener implements View.OnClickListener {
    private final EventCardFragment fragment;
    private final boolean expanded;
    private final boolean idle;

    private SearchClickListener(EventCardFragment fragment, boolean expanded, boolean idle) {
        this.fragment = fragment;
        this.expanded = expanded;
        this.idle = idle;
    }

    public static View.OnClickListener create(EventCardFragment fragment, boolean expanded, boolean appBarIdle) {
        return new SearchClickListener(fragment, expanded, appBarIdle);
    }

    @Override
    public void onClick(View view) {
        ((EventCardPresenter) fragment.getPresenter()).onRetryNeeded(expanded, idle);
    }
}
