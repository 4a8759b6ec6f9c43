/*
 * Click listener that flips the holder's EasyFlipView. Like TicketMenuClickListener, it changes no
 * card visibility, so the back side shows whatever the last visibility change left there.
 */
package ru.rambler.buyticket.presentation.screens.tickets.preview;

import android.view.View;

import ru.rambler.buyticket.data.vo.EventInfo;

/**
 * Flips the holder's card to its menu side.
 */
final class TicketOpenMenuClickListener implements View.OnClickListener {

    private final TicketPreviewViewHolder holder;

    private final EventInfo ticket;

    private TicketOpenMenuClickListener(TicketPreviewViewHolder holder, EventInfo ticket) {
        this.holder = holder;
        this.ticket = ticket;
    }

    public static View.OnClickListener create(TicketPreviewViewHolder holder, EventInfo ticket) {
        return new TicketOpenMenuClickListener(holder, ticket);
    }

    @Override
    public void onClick(View v) {
        // Because the flip toggles, repeated clicks alternate between front and back.
        holder.easyFlipView.flipTheView();
    }

}
