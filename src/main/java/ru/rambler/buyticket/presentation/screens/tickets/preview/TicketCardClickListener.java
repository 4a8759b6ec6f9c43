/*
 * Click listener bound to one ticket. It makes the same call as LiveDescriptionClickListener and
 * SubscribeTicketAction: onLiveDescriptionClicked on holder.listener.
 */
package ru.rambler.buyticket.presentation.screens.tickets.preview;

import android.view.View;

import ru.rambler.buyticket.data.vo.EventInfo;

/**
 * On a card click, opens the live description of the ticket captured at creation.
 */
final class TicketCardClickListener implements View.OnClickListener {

    private final TicketPreviewViewHolder holder;

    private final EventInfo ticket;

    private TicketCardClickListener(TicketPreviewViewHolder holder, EventInfo ticket) {
        this.holder = holder;
        this.ticket = ticket;
    }

    public static View.OnClickListener create(TicketPreviewViewHolder holder, EventInfo ticket) {
        return new TicketCardClickListener(holder, ticket);
    }

    @Override
    public void onClick(View v) {
        // holder.listener is read at click time, while the ticket stays the one passed to create.
        holder.listener.onLiveDescriptionClicked(ticket);
    }

}
