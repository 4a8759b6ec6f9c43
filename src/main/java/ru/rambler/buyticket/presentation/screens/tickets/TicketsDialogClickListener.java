/*
 * Dialog button callback that makes the fragment's presenter add the ticket chosen by
 * prepareCalendarEvent to the calendar; the presenter must be a TicketsPresenter or the cast
 * throws.
 */
package ru.rambler.buyticket.presentation.screens.tickets;

import android.content.DialogInterface;

final class TicketsDialogClickListener implements DialogInterface.OnClickListener {

    private final TicketsFragment fragment;

    private TicketsDialogClickListener(TicketsFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener create(TicketsFragment fragment) {
        return new TicketsDialogClickListener(fragment);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((TicketsPresenter) fragment.getPresenter()).addToCalendar();
    }
}
