/*
 * Handles one button of the convert dialog: HtmlTicketRunnable makes the HtmlTicketFragment the
 * dialog's target, and this listener calls onConvertConfirmed on that target.
 */
package ru.rambler.buyticket.presentation.screens.tickets.full;

import android.content.DialogInterface;

/**
 * Confirms the conversion on the dialog's target fragment.
 */
final class TicketDialogClickListener implements DialogInterface.OnClickListener {

    private final ConvertConfirmDialogFragment fragment;

    private TicketDialogClickListener(ConvertConfirmDialogFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener create(ConvertConfirmDialogFragment fragment) {
        return new TicketDialogClickListener(fragment);
    }

    /**
     * The button id is ignored. The target must implement ConvertConfirmListener, or the cast
     * throws ClassCastException.
     */
    @Override public void onClick(DialogInterface dialog, int which) {
        ((ConvertConfirmDialogFragment.ConvertConfirmListener) fragment.getTargetFragment()).onConvertConfirmed();
    }
}
