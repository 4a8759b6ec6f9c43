/*
 * Sends a click on the card description header to the presenter. The adapter holds this listener,
 * and each click asks the fragment's current presenter to show the full view.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event;

import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.header.CardDescriptionViewHolder;

final class CardDescriptionListener implements CardDescriptionViewHolder.ClickListener {
    private final EventCardFragment fragment;

    private CardDescriptionListener(EventCardFragment fragment) {
        this.fragment = fragment;
    }

    public static CardDescriptionViewHolder.ClickListener create(EventCardFragment fragment) {
        return new CardDescriptionListener(fragment);
    }

    /**
     * The presenter is fetched on every click, not kept, so the listener always reaches whatever
     * presenter the fragment holds at that time.
     */
    @Override
    public void onClick() {
        ((EventCardPresenter) fragment.getPresenter()).showFullView();
    }
}
