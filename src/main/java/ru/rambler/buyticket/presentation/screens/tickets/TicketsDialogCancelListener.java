/*
 * Dialog button callback that makes the tickets presenter forget the ticket chosen for the
 * calendar, so addToCalendar has no ticket until prepareCalendarEvent sets one again; the
 * fragment's presenter must be a TicketsPresenter or the cast throws.
 */
package ru.rambler.buyticket.presentation.screens.tickets;

import android.content.DialogInterface;

/**
 * Dialog button that declines adding a ticket to the calendar.
 */
final class TicketsDialogCancelListener implements DialogInterface.OnClickListener {

    private final TicketsFragment fragment;

    private TicketsDialogCancelListener(TicketsFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener create(TicketsFragment fragment) {
        return new TicketsDialogCancelListener(fragment);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((TicketsPresenter) fragment.getPresenter()).clearCalendarTicket();
    }
}
