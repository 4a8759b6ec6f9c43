package ru.rambler.buyticket.ticketloader.cache;

import java.util.List;

import ru.rambler.buyticket.data.vo.EventInfo;

/**
 * Local ticket store; every operation returns a stream rather than a direct value.
 */
public interface TicketRepository2 {

    f.d_2<EventInfo> getTicket(String code);

    f.d_2<List<EventInfo>> getAllTickets();

    f.d_2<EventInfo> saveTicket(EventInfo ticket);

    f.d_2<Boolean> isValid(EventInfo ticket);

}
