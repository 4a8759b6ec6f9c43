/*
 * Click handler for a session's time button. It keeps the holder and session it was created with,
 * and on each tap it passes that session to the holder's cardPresenter.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.sessions;

import android.view.View;

import ru.rambler.popcorn.sdk.data.model.Session;

final class SessionClickListener implements View.OnClickListener {

    private final CardSessionsViewHolder holder;

    private final Session session;

    private SessionClickListener(CardSessionsViewHolder holder, Session session) {
        this.holder = holder;
        this.session = session;
    }

    public static View.OnClickListener create(CardSessionsViewHolder holder, Session session) {
        return new SessionClickListener(holder, session);
    }

    @Override
    public void onClick(View v) {
        // Reads cardPresenter when the tap happens, not when the listener is created, so it uses
        // whatever instance injection set on the holder.
        holder.cardPresenter.notifyItemClicked(session);
    }
}
