/*
 * Click listener that sets up the back of the card as the menu and then turns it into view.
 */
package ru.rambler.buyticket.presentation.screens.tickets.preview;

import android.view.View;

/**
 * Shows the menu card on the holder's back side and flips to it.
 */
final class OpenMenuClickListener implements View.OnClickListener {

    private final TicketPreviewViewHolder holder;

    private OpenMenuClickListener(TicketPreviewViewHolder holder) {
        this.holder = holder;
    }

    public static View.OnClickListener create(TicketPreviewViewHolder holder) {
        return new OpenMenuClickListener(holder);
    }

    @Override
    public void onClick(View v) {
        // The live description is hidden first so both back-side cards never show together. The
        // flip comes last so the back is already arranged when it turns into view.
        holder.liveTicketDescriptionCardView.setVisibility(View.GONE);
        holder.ticketMenuCardView.setVisibility(View.VISIBLE);
        holder.easyFlipView.flipTheView();
    }

}
