/*
 * Click listener for the menu's close control. EasyFlipView's flipTheView toggles sides, so this
 * returns to the front only while the card is showing its back.
 */
package ru.rambler.buyticket.presentation.screens.tickets.preview;

import android.view.View;

/**
 * Flips the holder's card back from the menu.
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
        // No visibility changes are made here, so whichever back-side card was visible stays set
        // for the next flip.
        holder.easyFlipView.flipTheView();
    }

}
