/*
 * Sends a thumbnail click to its view holder's onThumbnailClick, which moves the adapter's
 * selection. setClickListener creates one instance per bind.
 */
package ru.rambler.buyticket.presentation.screens.tickets_concessions;

import android.view.View;

final class ViewHolderClickListener implements View.OnClickListener {
    private final TicketsConcessionsAdapter.TicketConcessionViewHolder holder;

    private ViewHolderClickListener(TicketsConcessionsAdapter.TicketConcessionViewHolder holder) {
        this.holder = holder;
    }

    public static View.OnClickListener create(TicketsConcessionsAdapter.TicketConcessionViewHolder holder) {
        return new ViewHolderClickListener(holder);
    }

    @Override
    public void onClick(View view) {
        holder.onThumbnailClick(view);
    }
}
