package ru.rambler.buyticket.presentation.screens.tickets.preview;

import android.view.View;

import ru.rambler.buyticket.data.vo.TicketVo;

/**
 * Captures the ticket at creation, so the calendar action uses that ticket even if the holder has
 * since been rebound.
 */
final class AddToCalendarTicketClickListener implements View.OnClickListener {

    private final TicketPreviewViewHolder holder;

    private final TicketVo ticket;

    private AddToCalendarTicketClickListener(TicketPreviewViewHolder holder, TicketVo ticket) {
        this.holder = holder;
        this.ticket = ticket;
    }

    public static View.OnClickListener create(TicketPreviewViewHolder holder, TicketVo ticket) {
        return new AddToCalendarTicketClickListener(holder, ticket);
    }

    @Override
    public void onClick(View v) {
        holder.onCalendarClicked(ticket, v);
    }

}
