/*
 * Deferred factory used by TicketHtmlCache.load when SubscribeAction emits nothing. It starts a
 * network fetch and records it in the in-memory map under the ticket code, so that other loads
 * join it. It then wraps the fetch for the later flatten.
 */
package ru.rambler.buyticket.ticketloader.cache;

import ru.rambler.buyticket.data.vo.EventInfo;

final class LoadCachedCallable implements rx.functions.Func0 {
    private final TicketHtmlCache cache;
    private final EventInfo ticket;

    private LoadCachedCallable(TicketHtmlCache cache, EventInfo ticket) {
        this.cache = cache;
        this.ticket = ticket;
    }

    public static rx.functions.Func0 create(TicketHtmlCache cache, EventInfo ticket) {
        return new LoadCachedCallable(cache, ticket);
    }

    @Override
    public Object call() {
        // fetchTicketHtml ends in cache(), so storing it in the map lets later subscribers reuse
        // the same request.
        rx.Observable<String> newCache = cache.fetchTicketHtml(ticket);
        cache.cache.put(ticket.getCode(), newCache);
        return rx.Observable.just(newCache);   // load flattens a stream of streams
    }
}
