/*
 * Combiner for the Single.zip in TicketsPresenter.loadTickets. It takes the loaded tickets and the
 * stored notifications, moves qualifying tickets to status 2, passes each changed ticket to the
 * presenter, and returns the same list, possibly mutated.
 */
package ru.rambler.buyticket.presentation.screens.tickets;

import java.util.List;

import ru.rambler.buyticket.data.database.entity.SessionNotification;
import ru.rambler.buyticket.data.vo.EventInfo;

final class TicketsListMerger implements rx.functions.Func2 {

    private final TicketsPresenter presenter;

    private TicketsListMerger(TicketsPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Func2 create(TicketsPresenter presenter) {
        return new TicketsListMerger(presenter);
    }

    @Override
    public Object call(Object objects, Object objects2) {
        List<EventInfo> tickets = (List<EventInfo>) objects;
        List<SessionNotification> notifications = (List<SessionNotification>) objects2;
        // Билеты с уведомлением или не прошедшие проверку переводятся в статус 2 и обновляются
        for (EventInfo vo : tickets) {
            // The notification match is tried first, so the timestamp check runs only for
            // unmatched tickets; e.g. a status 1 ticket whose code equals some notification's
            // event id becomes status 2.
            if (vo.notMatchesStatus(2) &&
                    (presenter.hasMatchingTicket(notifications, vo)
                    || !presenter.ticketRepository.isTicketTimestampValid(vo))) {
                vo.setStatus(2);
                presenter.updateTicketStatus(vo);
            }
        }
        return tickets;
    }
}
