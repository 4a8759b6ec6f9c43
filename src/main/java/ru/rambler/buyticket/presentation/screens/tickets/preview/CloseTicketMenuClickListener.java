package ru.rambler.buyticket.presentation.screens.tickets.preview;

import android.view.View;

/**
 * Forwards clicks to the holder's close-menu handler with the clicked view; unlike the shared
 * close listener it needs a holder.
 */
final class CloseTicketMenuClickListener implements View.OnClickListener {

    private final TicketPreviewViewHolder holder;

    private CloseTicketMenuClickListener(TicketPreviewViewHolder holder) {
        this.holder = holder;
    }

    public static View.OnClickListener create(TicketPreviewViewHolder holder) {
        return new CloseTicketMenuClickListener(holder);
    }

    @Override
    public void onClick(View v) {
        holder.easyFlipView.flipTheView();
    }

}
