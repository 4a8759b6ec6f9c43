/*
 * Ticket store contract that returns rx Observables for lookup by code, listing, saving, and a
 * Boolean validity check per ticket.
 */
package ru.rambler.buyticket.ticketloader.cache;

import java.util.List;

import ru.rambler.buyticket.data.vo.EventInfo;

public interface TicketRepository2 {

    rx.Observable<EventInfo> getTicket(String code);

    rx.Observable<List<EventInfo>> getAllTickets();

    rx.Observable<EventInfo> saveTicket(EventInfo ticket);

    rx.Observable<Boolean> isValid(EventInfo ticket);

}
