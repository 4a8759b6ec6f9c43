package ru.rambler.buyticket.presentation.screens.tickets.preview;

import android.view.View;

import ru.rambler.buyticket.data.vo.TicketVo;

/**
 * Captures the ticket at creation and forwards it with the clicked view to the holder's open-menu
 * handler.
 */
final class TicketOpenMenuClickListener implements View.OnClickListener {

    private final TicketPreviewViewHolder holder;

    private final TicketVo ticket;

    private TicketOpenMenuClickListener(TicketPreviewViewHolder holder, TicketVo ticket) {
        this.holder = holder;
        this.ticket = ticket;
    }

    public static View.OnClickListener create(TicketPreviewViewHolder holder, TicketVo ticket) {
        return new TicketOpenMenuClickListener(holder, ticket);
    }

    @Override
    public void onClick(View v) {
        holder.onTicketOpenMenuClicked(ticket, v);
    }

}
