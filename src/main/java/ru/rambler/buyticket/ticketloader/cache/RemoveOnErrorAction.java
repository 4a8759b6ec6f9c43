/*
 * doOnError hook in fetchTicketHtml. When the download or the save fails, it removes the ticket's
 * entry from the in-memory map. A later load then starts a fresh request instead of replaying the
 * cached error.
 */
package ru.rambler.buyticket.ticketloader.cache;

import ru.rambler.buyticket.data.vo.EventInfo;

final class RemoveOnErrorAction implements rx.functions.Action1 {

    private final TicketHtmlCache cache;
    private final EventInfo ticket;

    private RemoveOnErrorAction(TicketHtmlCache cache, EventInfo ticket) {
        this.cache = cache;
        this.ticket = ticket;
    }

    public static rx.functions.Action1 create(TicketHtmlCache cache, EventInfo ticket) {
        return new RemoveOnErrorAction(cache, ticket);
    }

    @Override
    public void call(Object obj) {
        rx.Observable<String> removed = cache.cache.remove(ticket.getCode());
    }
}
