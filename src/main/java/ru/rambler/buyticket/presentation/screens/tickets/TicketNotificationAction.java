/*
 * Success callback for checking whether one ticket needs a notification. It holds the presenter
 * and the ticket. On true it asks the presenter's notification interactor to schedule a
 * notification; otherwise it logs the ticket name.
 */
package ru.rambler.buyticket.presentation.screens.tickets;

import android.util.Log;

import ru.rambler.buyticket.data.vo.EventInfo;

final class TicketNotificationAction implements rx.functions.Action1 {

    private final TicketsPresenter presenter;

    private final EventInfo ticket;

    private TicketNotificationAction(TicketsPresenter presenter, EventInfo ticket) {
        this.presenter = presenter;
        this.ticket = ticket;
    }

    public static rx.functions.Action1 create(TicketsPresenter presenter, EventInfo ticket) {
        return new TicketNotificationAction(presenter, ticket);
    }

    @Override
    public void call(Object o) {
        // The check result is unboxed, so a null value throws. Scheduling runs on the io
        // scheduler, and its outcome is logged on the main thread.
        if ((Boolean) o) {
            presenter.ticketRepository.scheduleNotification(ticket)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(SavedLogAction.getInstance(), SaveErrorLogAction.getInstance());
        } else {
            Log.d("TAG_DB", "notification for ticket " + ticket.getName() + " was not created");
        }
    }
}
