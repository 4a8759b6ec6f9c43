/*
 * Shows a stored payment row that has a subtitle instead of a number. The base class wires the
 * more button, then the card's description fills the subtitle.
 */
package ru.rambler.popcorn.sdk.presentation.screens.profile.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.rambler.kassa.sdk.domain.vo.StoredCard;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.presentation.screens.profile.StoredCardsAdapter;

public class PayPalViewHolder extends BaseCardViewHolder {


    @BindView(R.id.subtitle)
    TextView subtitle;

    public PayPalViewHolder(View v, StoredCardsAdapter.CardSelectListener presenter) {
        super(v, presenter);
        ButterKnife.bind(this, v);
    }

    @Override
    public void bind(Object item) {
        StoredCard card = (StoredCard) item;

        bindCard(card);
    }

    @Override
    public void bindCard(final StoredCard card) {
        super.bindCard(card);
        // The text comes from getDescription() rather than from the card mask that CardViewHolder
        // uses.
        subtitle.setText(card.getDescription());
    }
}
