/*
 * Shows a single message card by copying its message text into the bound text view on each bind.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.header;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.rambler.kassa.base.BaseViewHolder;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.model.list.MessageCard;

public class CardMessageViewHolder extends BaseViewHolder {

	@BindView(R.id.text_message)
	TextView textViewMessage;

	public CardMessageViewHolder(final View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}

	@Override
	public void bind(final Object listItem) {
		// The item must be a MessageCard; other types throw ClassCastException.
		showMessage(((MessageCard) listItem));
	}

	public void showMessage(final MessageCard card) {
		textViewMessage.setText(card.getMessage());
	}

}
