/*
 * OnSubscribe that starts the HTTP request for a ticket on each subscription. The OkHttp callback
 * later pushes either the Response or an error into that same subscriber.
 */
package ru.rambler.buyticket.ticketloader.cache;

import ru.rambler.buyticket.data.vo.EventInfo;

final class NetworkFetchAction implements rx.Observable.OnSubscribe {

    private final TicketHtmlCache cache;
    private final EventInfo ticket;

    private NetworkFetchAction(TicketHtmlCache cache, EventInfo ticket) {
        this.cache = cache;
        this.ticket = ticket;
    }

    public static rx.Observable.OnSubscribe create(TicketHtmlCache cache, EventInfo ticket) {
        return new NetworkFetchAction(cache, ticket);
    }

    @Override
    public void call(Object obj) {
        // Goes through a static entry point so that the callback class can stay private to
        // TicketHtmlCache.
        TicketHtmlCache.enqueueRequest(cache, ticket, (rx.Subscriber) obj);
    }
}
