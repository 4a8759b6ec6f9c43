/*
 * Shows the shared part of a stored-card row. Binding wires the more button, whose click listener
 * uses this holder's presenter, its anchor view and the bound StoredCard to open a management
 * popup. Subclasses add their own fields and extend bindCard.
 */
package ru.rambler.popcorn.sdk.presentation.screens.profile.holder;

import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.rambler.kassa.base.BaseViewHolder;
import ru.rambler.kassa.sdk.domain.vo.StoredCard;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.presentation.screens.profile.StoredCardsAdapter;

public class BaseCardViewHolder extends BaseViewHolder {

    @BindView(R.id.more_image_button)
    ImageButton moreImageButton;

    @BindView(R.id.anchor)
    View anchorView;

    /**
     * May be null; the more button then does nothing when clicked.
     */
    StoredCardsAdapter.CardSelectListener presenter;

    public BaseCardViewHolder(View v, final StoredCardsAdapter.CardSelectListener presenter) {
        super(v);
        this.presenter = presenter;
        ButterKnife.bind(this, v);

    }

    @Override
    public void bind(Object item) {
        StoredCard card = (StoredCard) item;

        bindCard(card);
    }

    /**
     * Called on every bind, so a recycled row's button always acts on the card it currently shows.
     */
    public void bindCard(final StoredCard card) {
        moreImageButton.setOnClickListener(MoreButtonClickListener.create(this, card));
    }
}
