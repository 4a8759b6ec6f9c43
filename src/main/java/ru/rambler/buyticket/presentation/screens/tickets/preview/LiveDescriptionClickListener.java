/*
 * Click listener bound to one ticket that asks the holder's TicketPreviewListener to open that
 * ticket's live description.
 */
package ru.rambler.buyticket.presentation.screens.tickets.preview;

import android.view.View;

import ru.rambler.buyticket.data.vo.EventInfo;

final class LiveDescriptionClickListener implements View.OnClickListener {

    private final TicketPreviewViewHolder holder;

    private final EventInfo ticket;

    private LiveDescriptionClickListener(TicketPreviewViewHolder holder, EventInfo ticket) {
        this.holder = holder;
        this.ticket = ticket;
    }

    public static View.OnClickListener create(TicketPreviewViewHolder holder, EventInfo ticket) {
        return new LiveDescriptionClickListener(holder, ticket);
    }

    @Override
    public void onClick(View v) {
        // TicketCardClickListener and SubscribeTicketAction make the same call, so all three
        // routes reach one callback with the captured ticket.
        holder.listener.onLiveDescriptionClicked(ticket);
    }
}
