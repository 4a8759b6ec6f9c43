/*
 * Show events are routed through the fragment's presenter, which is looked up on each show and
 * whose expandSheet only forwards the request to its view.
 */
package ru.rambler.buyticket.presentation.screens.tickets.full;

import android.content.DialogInterface;

/**
 * Expands the fragment's sheet once the dialog is shown.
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
        fragment.getPresenter().expandSheet();
    }
}
