/*
 * Click listener that passes the clicked view to the holder's static closeMenu. No per-holder
 * state is kept, so create always returns the single shared INSTANCE.
 */
package ru.rambler.buyticket.presentation.screens.tickets.preview;

import android.view.View;

final class CloseMenuClickListener implements View.OnClickListener {

    private static final CloseMenuClickListener INSTANCE = new CloseMenuClickListener();

    private CloseMenuClickListener() {
    }

    public static View.OnClickListener create() {
        return INSTANCE;
    }

    @Override
    public void onClick(View v) {
        TicketPreviewViewHolder.closeMenu(v);
    }

}
