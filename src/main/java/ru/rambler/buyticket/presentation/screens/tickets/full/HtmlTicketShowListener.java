package ru.rambler.buyticket.presentation.screens.tickets.full;

import android.content.DialogInterface;

/**
 * Resets the fragment's scroll once the dialog is shown, when its views exist and can be scrolled.
 */
final class HtmlTicketShowListener implements DialogInterface.OnShowListener {

    private final HtmlTicketFragment fragment;

    private HtmlTicketShowListener(HtmlTicketFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnShowListener create(HtmlTicketFragment fragment) {
        return new HtmlTicketShowListener(fragment);
    }

    @Override public void onShow(DialogInterface dialog) {
        fragment.resetScroll(dialog);
    }
}
