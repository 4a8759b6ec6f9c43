package ru.rambler.buyticket.presentation.screens.tickets.full;

import android.support.v4.app.DialogFragment;

/**
 * Shows the convert confirmation for the fragment; posted so it runs on the UI thread.
 */
final class HtmlTicketRunnable implements Runnable {

    private final HtmlTicketFragment fragment;

    private HtmlTicketRunnable(HtmlTicketFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(HtmlTicketFragment fragment) {
        return new HtmlTicketRunnable(fragment);
    }

    @Override public void run() {
        DialogFragment confirmDialog = ConvertConfirmDialogFragment.newInstance();
        confirmDialog.setTargetFragment(fragment, 5);
        confirmDialog.show(fragment.getFragmentManager(), ConvertConfirmDialogFragment.TAG);
    }
}
