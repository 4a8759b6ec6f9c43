/*
 * Shows a "more" row in the pins list by formatting the number from an IntPin into the
 * map_card_more string. PinSessionAdapter creates this holder for view type 2.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.pins;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.rambler.kassa.base.BaseViewHolder;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.pins.values.IntPin;

public class MorePinViewHolder extends BaseViewHolder {
    @BindView(R.id.text_more)
    TextView textViewMore;

    public MorePinViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(Object item) {
        // Any item that is not an IntPin makes this cast throw a ClassCastException.
        bindMore((IntPin) item);
    }

    public void bindMore(IntPin item) {
        int sessionCount = item.getValue2();
        // getValue2 fills the placeholder in map_card_more, and that string's format decides how
        // the count appears.
        String moreText = textViewMore.getContext().getString(R.string.map_card_more, sessionCount);
        textViewMore.setText(moreText);
    }
}
