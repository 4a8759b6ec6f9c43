package ru.rambler.buyticket.presentation.screens.tickets.preview;

import android.view.View;

/**
 * Forwards clicks to the holder's refresh handler with the clicked view; no ticket is captured.
 */
final class RefreshClickListener implements View.OnClickListener {

    private final TicketPreviewViewHolder holder;

    private RefreshClickListener(TicketPreviewViewHolder holder) {
        this.holder = holder;
    }

    public static View.OnClickListener create(TicketPreviewViewHolder holder) {
        return new RefreshClickListener(holder);
    }

    @Override
    public void onClick(View v) {
        holder.onRefreshClicked(v);
    }

}
