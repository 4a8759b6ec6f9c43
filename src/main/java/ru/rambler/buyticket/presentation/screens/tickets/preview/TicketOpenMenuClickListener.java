package ru.rambler.buyticket.presentation.screens.tickets.preview;

import android.view.View;

import ru.rambler.buyticket.data.vo.EventInfo;

/**
 * Captures the ticket at creation and forwards it with the clicked view to the holder's open-menu
 * handler.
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
        holder.onTicketOpenMenuClicked(ticket, v);
    }

}
