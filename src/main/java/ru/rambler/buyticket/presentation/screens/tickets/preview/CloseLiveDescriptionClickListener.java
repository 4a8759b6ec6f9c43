/*
 * Click listener that forwards the clicked view to the holder's static closeLiveDescription. It
 * keeps no state, so create hands out one shared instance.
 */
package ru.rambler.buyticket.presentation.screens.tickets.preview;

import android.view.View;

final class CloseLiveDescriptionClickListener implements View.OnClickListener {

    /**
     * Shared by every caller of create, which works because the class has no fields.
     */
    private static final CloseLiveDescriptionClickListener INSTANCE = new CloseLiveDescriptionClickListener();

    private CloseLiveDescriptionClickListener() {
    }

    public static View.OnClickListener create() {
        return INSTANCE;
    }

    @Override
    public void onClick(View v) {
        TicketPreviewViewHolder.closeLiveDescription(v);
    }

}
