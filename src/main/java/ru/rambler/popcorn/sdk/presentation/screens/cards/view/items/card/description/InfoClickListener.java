/*
 * Click handler that passes a view click on to a CardDescriptionViewHolder.ClickListener, made
 * through the static create method.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.description;

import android.view.View;

import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.header.CardDescriptionViewHolder;

final class InfoClickListener implements View.OnClickListener {

    private final CardDescriptionViewHolder.ClickListener listener;

    /**
     * Private so that instances come only from create.
     */
    private InfoClickListener(final CardDescriptionViewHolder.ClickListener listener) {
        this.listener = listener;
    }

    public static View.OnClickListener create(final CardDescriptionViewHolder.ClickListener listener) {
        return new InfoClickListener(listener);
    }

    @Override
    public void onClick(View v) {
        // With a null listener the click is ignored instead of throwing.
        if (listener != null) {
            listener.onClick();
        }
    }
}
