/*
 * View click callback that reloads the ticket list through the fragment's presenter with refresh
 * set to true, which loadTickets passes on to showTickets; the presenter must be a
 * TicketsPresenter or the cast throws.
 */
package ru.rambler.buyticket.presentation.screens.tickets;

import android.view.View;

final class TicketsViewClickListener implements View.OnClickListener {

    private final TicketsFragment fragment;

    private TicketsViewClickListener(TicketsFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(TicketsFragment fragment) {
        return new TicketsViewClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        ((TicketsPresenter) fragment.getPresenter()).loadTickets(true);
    }
}
