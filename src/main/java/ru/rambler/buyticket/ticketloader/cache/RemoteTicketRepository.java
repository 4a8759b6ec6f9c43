/*
 * Ticket source whose every call returns an rx Observable: lookups by code, a search by a
 * ChangeEmailRequest filter, a full listing, and addTicket, which emits a String.
 */
package ru.rambler.buyticket.ticketloader.cache;

import java.util.List;

import ru.rambler.buyticket.data.dto.ChangeEmailRequest;
import ru.rambler.buyticket.data.vo.Reservation;
import ru.rambler.buyticket.data.vo.EventInfo;

public interface RemoteTicketRepository {

    rx.Observable<Reservation> fetchTicketInfo(String code);

    rx.Observable<EventInfo> fetchTicket(String code);

    rx.Observable<List<EventInfo>> searchTickets(ChangeEmailRequest filter);

    rx.Observable<List<EventInfo>> fetchAllTickets();

    rx.Observable<String> addTicket(EventInfo ticket);

}
