package ru.rambler.buyticket.presentation.screens.tickets;

import android.util.Log;

import ru.rambler.buyticket.data.vo.TicketVo;

/**
 * Schedules a notification for one ticket when the preceding check reports it is needed.
 */
final class TicketNotificationAction implements f.c.b_2 {

    private final TicketsPresenter presenter;

    private final TicketVo ticket;

    private TicketNotificationAction(TicketsPresenter presenter, TicketVo ticket) {
        this.presenter = presenter;
        this.ticket = ticket;
    }

    public static f.c.b_2 create(TicketsPresenter presenter, TicketVo ticket) {
        return new TicketNotificationAction(presenter, ticket);
    }

    @Override
    public void call(Object o) {
        if ((Boolean) o) {
            // Scheduling runs on a background scheduler and reports back on the main thread,
            // logging success or failure only.
            presenter.ticketRepository.scheduleNotification(ticket)
                    .b(f.h.a_2.c())
                    .a(f.a.b.a_2.a())
                    .a(SavedLogAction.getInstance(), SaveErrorLogAction.getInstance());
        } else {
            // A false result only logs; nothing is retried.
            Log.d("TAG_DB", "notification for ticket " + ticket.getName() + " was not created");
        }
    }
}
