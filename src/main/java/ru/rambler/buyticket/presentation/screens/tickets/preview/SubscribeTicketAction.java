/*
 * RxJava Action1 bound to one ticket. Each item it receives triggers onLiveDescriptionClicked on
 * the holder's listener with the captured ticket, whatever the item is.
 */
package ru.rambler.buyticket.presentation.screens.tickets.preview;

import ru.rambler.buyticket.data.vo.EventInfo;

/**
 * On a poster click, opens the live description of the ticket captured at creation.
 */
final class SubscribeTicketAction implements rx.functions.Action1 {

    private final TicketPreviewViewHolder holder;

    private final EventInfo ticket;

    private SubscribeTicketAction(TicketPreviewViewHolder holder, EventInfo ticket) {
        this.holder = holder;
        this.ticket = ticket;
    }

    public static rx.functions.Action1 create(TicketPreviewViewHolder holder, EventInfo ticket) {
        return new SubscribeTicketAction(holder, ticket);
    }

    @Override
    public void call(Object o) {
        holder.listener.onLiveDescriptionClicked(ticket);
    }

}
