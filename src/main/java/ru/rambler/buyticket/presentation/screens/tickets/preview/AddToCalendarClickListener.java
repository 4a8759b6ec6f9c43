/*
 * Click listener that passes the clicked view itself to the holder's add-to-calendar handler. The
 * constructor is private, so instances come only from the static factory.
 */
package ru.rambler.buyticket.presentation.screens.tickets.preview;

import android.view.View;

final class AddToCalendarClickListener implements View.OnClickListener {

    private final TicketPreviewViewHolder holder;

    private AddToCalendarClickListener(TicketPreviewViewHolder holder) {
        this.holder = holder;
    }

    public static View.OnClickListener create(TicketPreviewViewHolder holder) {
        return new AddToCalendarClickListener(holder);
    }

    @Override
    public void onClick(View v) {
        // The clicked view is forwarded as-is, so the holder decides what to do with it.
        holder.onAddToCalendarClicked(v);
    }

}
