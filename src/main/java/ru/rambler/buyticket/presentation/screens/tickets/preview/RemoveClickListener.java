/*
 * Click listener bound to one ticket. Its click calls the holder's onRemoveClicked with that
 * ticket.
 */
package ru.rambler.buyticket.presentation.screens.tickets.preview;

import android.view.View;

import ru.rambler.buyticket.data.vo.EventInfo;

final class RemoveClickListener implements View.OnClickListener {

    private final TicketPreviewViewHolder holder;

    private final EventInfo ticket;

    private RemoveClickListener(TicketPreviewViewHolder holder, EventInfo ticket) {
        this.holder = holder;
        this.ticket = ticket;
    }

    public static View.OnClickListener create(TicketPreviewViewHolder holder, EventInfo ticket) {
        return new RemoveClickListener(holder, ticket);
    }

    @Override
    public void onClick(View v) {
        // The ticket comes from creation time, not from the adapter position, so a listener left
        // over from an earlier bind names the ticket it was made for.
        holder.onRemoveClicked(ticket);
    }

}
