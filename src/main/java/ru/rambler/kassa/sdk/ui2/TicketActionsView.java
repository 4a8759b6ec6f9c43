package ru.rambler.kassa.sdk.ui2;

import ru.rambler.buyticket.data.vo.Reservation;
import ru.rambler.kassa.sdk.domain.vo.Ticket;
import ru.rambler.kassa.sdk.tickets.extensions.VirtualTicketSwipeView;

/** One ticket page: shows the ticket and the results of its activation, refund and removal. */
public interface TicketActionsView extends LoadableView {
    /**
     * Receives a refund answer. TicketFragment reads an enabled Reservation as done.
     */
    void showTicket(Reservation reservation, String ticketId);

    /**
     * Receives a removal answer, read the same way as a refund answer.
     */
    void showTicketError(Reservation reservation, String ticketId);

    Ticket getCurrentTicket();

    void openTicket(Ticket ticket);

    void reportFailure(Throwable error);

    void showTicketDetails(Ticket ticket);

    VirtualTicketSwipeView.State getSwipeView();
}
