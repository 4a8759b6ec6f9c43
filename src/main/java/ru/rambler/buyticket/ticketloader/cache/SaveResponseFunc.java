/*
 * map step in fetchTicketHtml that turns the HTTP Response into the file URL of the saved HTML,
 * through TicketHtmlCache.handleResponse. If the save fails, ApiRuntimeException is thrown and map
 * turns it into onError.
 */
package ru.rambler.buyticket.ticketloader.cache;

import okhttp3.Response;

import ru.rambler.buyticket.data.vo.EventInfo;

final class SaveResponseFunc implements rx.functions.Func1 {

    private final TicketHtmlCache cache;
    private final EventInfo ticket;

    private SaveResponseFunc(TicketHtmlCache cache, EventInfo ticket) {
        this.cache = cache;
        this.ticket = ticket;
    }

    public static rx.functions.Func1 create(TicketHtmlCache cache, EventInfo ticket) {
        return new SaveResponseFunc(cache, ticket);
    }

    @Override
    public Object call(Object obj) {
        return TicketHtmlCache.handleResponse(cache, ticket, (Response) obj);
    }
}
