/*
 * OnSubscribe that begins TicketHtmlCache.load. It emits at most one inner Observable and then
 * always completes. It first offers an in-flight request from the map; failing that, it offers the
 * saved file URL when the file exists and forceRefresh is false. If it emits nothing,
 * switchIfEmpty in load starts a download.
 */
package ru.rambler.buyticket.ticketloader.cache;

import ru.rambler.buyticket.data.vo.EventInfo;

final class SubscribeAction implements rx.Observable.OnSubscribe {

    private final TicketHtmlCache cache;
    private final EventInfo ticket;
    private final boolean forceRefresh;

    private SubscribeAction(TicketHtmlCache cache, EventInfo ticket, boolean forceRefresh) {
        this.cache = cache;
        this.ticket = ticket;
        this.forceRefresh = forceRefresh;
    }

    public static rx.Observable.OnSubscribe create(TicketHtmlCache cache, EventInfo ticket, boolean forceRefresh) {
        return new SubscribeAction(cache, ticket, forceRefresh);
    }

    @Override
    public void call(Object obj) {
        rx.Subscriber sub = (rx.Subscriber) obj;
        String cacheKey = ticket.getCode();
        // The map check comes before forceRefresh, so a forced reload still joins a request that
        // is already running.
        if (cache.cache.containsKey(cacheKey)) {
            sub.onNext(cache.cache.get(cacheKey));
        } else if (cache.isCached(ticket) && !forceRefresh) {
            sub.onNext(rx.Observable.just(cache.getFileUrl(ticket)));
        }
        sub.onCompleted();
    }
}
