package ru.rambler.buyticket.ticketloader.cache;

import java.util.List;

import ru.rambler.buyticket.data.dto.ChangeEmailRequest;
import ru.rambler.buyticket.data.vo.Reservation;
import ru.rambler.buyticket.data.vo.EventInfo;

/**
 * Server-side ticket source; fetchTicketInfo returns a Reservation while fetchTicket returns an
 * EventInfo for the same code.
 */
public interface RemoteTicketRepository {

    f.d_2<Reservation> fetchTicketInfo(String code);

    f.d_2<EventInfo> fetchTicket(String code);

    f.d_2<List<EventInfo>> searchTickets(ChangeEmailRequest filter);

    f.d_2<List<EventInfo>> fetchAllTickets();

    /**
     * The returned string is produced by the server.
     */
    f.d_2<String> addTicket(EventInfo ticket);

}
