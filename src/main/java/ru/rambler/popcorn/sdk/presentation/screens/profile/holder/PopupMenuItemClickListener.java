/*
 * Handles a choice in the card management popup for the card captured when the row was bound.
 */
package ru.rambler.popcorn.sdk.presentation.screens.profile.holder;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import ru.rambler.kassa.sdk.domain.vo.StoredCard;
import ru.rambler.popcorn.sdk.R;

final class PopupMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    private final BaseCardViewHolder holder;
    private final StoredCard card;

    private PopupMenuItemClickListener(BaseCardViewHolder holder, StoredCard card) {
        this.holder = holder;
        this.card = card;
    }

    public static PopupMenu.OnMenuItemClickListener create(BaseCardViewHolder holder, StoredCard card) {
        return new PopupMenuItemClickListener(holder, card);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Only the delete item forwards the card, through the presenter's onCardSelected; other
        // items are ignored.
        if (menuItem.getItemId() == R.id.action_delete) {
            holder.presenter.onCardSelected(card);
        }

        // Returning true marks every item click as handled.
        return true;
    }

}
