/*
 * Opens the card management popup for one row. The holder passes itself and the bound StoredCard,
 * and a click inflates the manage-cards menu, whose selections go to PopupMenuItemClickListener
 * with the same pair.
 */
package ru.rambler.popcorn.sdk.presentation.screens.profile.holder;

import android.support.v7.widget.PopupMenu;
import android.view.ContextThemeWrapper;
import android.view.View;

import ru.rambler.kassa.sdk.domain.vo.StoredCard;
import ru.rambler.popcorn.sdk.R;

final class MoreButtonClickListener implements View.OnClickListener {
    private final BaseCardViewHolder holder;

    private final StoredCard card;

    private MoreButtonClickListener(BaseCardViewHolder holder, StoredCard card) {

        this.holder = holder;
        this.card = card;
    }

    public static View.OnClickListener create(BaseCardViewHolder holder, StoredCard card) {
        return new MoreButtonClickListener(holder, card);
    }

    @Override
    public void onClick(View v) {
        // With no presenter no popup is shown, so menu selections only arise while a presenter is
        // present.
        if (holder.presenter != null) {
            // The themed wrapper applies R.style.PopupMenu; the popup is placed at anchorView
            // rather than at the button.
            PopupMenu popup =
                    new PopupMenu(new ContextThemeWrapper(holder.moreImageButton.getContext(), R.style.PopupMenu), holder.anchorView);

            popup.getMenuInflater().inflate(R.menu.menu_manage_cards, popup.getMenu());
            popup.setOnMenuItemClickListener(PopupMenuItemClickListener.create(holder, card));
            popup.show();
        }
    }
}
