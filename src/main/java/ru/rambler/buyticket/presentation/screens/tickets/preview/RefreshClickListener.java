/*
 * Click listener bound to one ticket that calls the holder's onRefreshClicked with it. Unlike
 * ConvertLiveTicketClickListener, it goes through a holder method rather than holder.listener
 * directly.
 */
package ru.rambler.buyticket.presentation.screens.tickets.preview;

import android.view.View;

import ru.rambler.buyticket.data.vo.EventInfo;

/**
 * Forwards clicks to the holder's refresh handler with the ticket it was created for.
 */
final class RefreshClickListener implements View.OnClickListener {

    private final TicketPreviewViewHolder holder;
    private final EventInfo ticket;

    private RefreshClickListener(TicketPreviewViewHolder holder, EventInfo ticket) {
        this.holder = holder;
        this.ticket = ticket;
    }

    public static View.OnClickListener create(TicketPreviewViewHolder holder, EventInfo ticket) {
        return new RefreshClickListener(holder, ticket);
    }

    @Override
    public void onClick(View v) {
        // The clicked view is ignored; only the captured ticket identifies what to refresh.
        holder.onRefreshClicked(ticket);
    }

}
