/*
 * Cancels the convert confirmation by dismissing the dialog fragment; the target fragment is never
 * called, so no conversion starts.
 */
package ru.rambler.buyticket.presentation.screens.tickets.full;

import android.content.DialogInterface;

/**
 * Closes the dialog; paired with
 * TicketDialogClickListener for the other button.
 */
final class TicketDialogSecondClickListener implements DialogInterface.OnClickListener {

    private final ConvertConfirmDialogFragment fragment;

    private TicketDialogSecondClickListener(ConvertConfirmDialogFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener create(ConvertConfirmDialogFragment fragment) {
        return new TicketDialogSecondClickListener(fragment);
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        // The button id is not checked, so this behaves the same for whichever button it is
        // attached to.
        fragment.dismiss();
    }
}
