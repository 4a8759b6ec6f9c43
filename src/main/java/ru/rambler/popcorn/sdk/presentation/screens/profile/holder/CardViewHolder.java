/*
 * Fills a card row. After the base class wires the more button, it sets a logo chosen by the
 * card's type and a number text built from the card mask.
 */
package ru.rambler.popcorn.sdk.presentation.screens.profile.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.rambler.buyticket.utils.DisplayUtils;
import ru.rambler.kassa.sdk.domain.vo.StoredCard;
import ru.rambler.kassa.sdk.ui3.UiUtils;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.presentation.screens.profile.StoredCardsAdapter;

public class CardViewHolder extends BaseCardViewHolder {


    @BindView(R.id.card_text_view)
    TextView cardNumberTextView;

    @BindView(R.id.card_logo)
    ImageView cardLogoImageView;

    public CardViewHolder(View v, StoredCardsAdapter.CardSelectListener presenter) {
        super(v, presenter);
        // Looks up the text and logo views declared in this class.
        ButterKnife.bind(this, v);
    }

    @Override
    public void bind(Object item) {
        StoredCard card = (StoredCard) item;

        bindCard(card);
    }

    @Override
    public void bindCard(final StoredCard card) {
        // Must run so the more button's listener is replaced with one for this card on every bind.
        super.bindCard(card);

        // The drawable is found by using getCardType() as a resource name in the logo view's
        // context.
        cardLogoImageView.setImageDrawable(DisplayUtils.getDrawableByName(card.getCardType(), cardLogoImageView.getContext()));
        String last4 = UiUtils.maskPhone(card.getCardMask());
        cardNumberTextView.setText(last4);
    }

}
