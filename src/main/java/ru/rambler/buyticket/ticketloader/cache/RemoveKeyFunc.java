/*
 * Last map step of TicketHtmlCache.load. Once a file URL arrives, it removes the ticket's entry
 * from the in-memory map, so the next load checks the disk instead of reusing the finished
 * request. The value itself passes through unchanged.
 */
package ru.rambler.buyticket.ticketloader.cache;

import ru.rambler.buyticket.data.vo.EventInfo;

final class RemoveKeyFunc implements rx.functions.Func1 {
    private final TicketHtmlCache cache;
    private final EventInfo ticket;

    private RemoveKeyFunc(TicketHtmlCache cache, EventInfo ticket) {
        this.cache = cache;
        this.ticket = ticket;
    }

    public static rx.functions.Func1 create(TicketHtmlCache cache, EventInfo ticket) {
        return new RemoveKeyFunc(cache, ticket);
    }

    @Override
    public Object call(Object obj) {
        String cacheKey = ticket.getCode();
        cache.cache.remove(cacheKey);
        return (String) obj;
    }
}
