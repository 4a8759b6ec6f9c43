/*
 * Sends the movie description header's action to the presenter. It passes whether the fragment
 * currently has a schedule, and the presenter uses that flag to set the details visibility.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event;

import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.header.CardMovieDescriptionViewHolder;

final class CardMovieDescriptionListener implements CardMovieDescriptionViewHolder.OnActionListener {
    private final EventCardFragment fragment;

    private CardMovieDescriptionListener(EventCardFragment fragment) {
        this.fragment = fragment;
    }

    public static CardMovieDescriptionViewHolder.OnActionListener create(EventCardFragment fragment) {
        return new CardMovieDescriptionListener(fragment);
    }

    /**
     * hasSchedule is evaluated at click time, so the flag reflects whatever items the adapter
     * holds when the user taps.
     */
    @Override
    public void onClick() {
        ((EventCardPresenter) fragment.getPresenter()).setDetailsVisible(fragment.hasSchedule());
    }
}
