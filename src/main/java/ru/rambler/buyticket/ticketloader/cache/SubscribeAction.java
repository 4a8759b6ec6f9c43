package ru.rambler.buyticket.ticketloader.cache;

import ru.rambler.buyticket.data.vo.EventInfo;

/**
 * Emits the shared in-flight stream, or a stream holding the cached file URL unless forceRefresh
 * is set, or nothing; it always completes.
 */
final class SubscribeAction implements f.d_2.a_2 {

    private final TicketHtmlCache cache;
    private final EventInfo ticket;
    private final boolean forceRefresh;

    private SubscribeAction(TicketHtmlCache cache, EventInfo ticket, boolean forceRefresh) {
        this.cache = cache;
        this.ticket = ticket;
        this.forceRefresh = forceRefresh;
    }

    public static f.d_2.a_2 create(TicketHtmlCache cache, EventInfo ticket, boolean forceRefresh) {
        return new SubscribeAction(cache, ticket, forceRefresh);
    }

    @Override
    public void call(Object obj) {
        f.k sub = (f.k) obj;
        String cacheKey = ticket.getCode();
        if (cache.cache.containsKey(cacheKey)) {
            sub.onNext(cache.cache.get(cacheKey));
        } else if (cache.isCached(ticket) && !forceRefresh) {
            sub.onNext(f.d_2.a(cache.getFileUrl(ticket)));
        }
        sub.onCompleted();
    }
}
