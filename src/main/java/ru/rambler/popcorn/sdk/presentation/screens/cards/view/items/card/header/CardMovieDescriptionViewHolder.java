/*
 * Displays a movie's description text, falling back to a default string resource when the event
 * has none, and makes the whole item view clickable. Taps go through
 * MovieDescriptionClickListener, which reads this holder's listener field and forwards to the
 * OnActionListener given at construction.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.header;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.rambler.kassa.base.BaseViewHolder;
import ru.rambler.kassa.sdk.widget.KassaTextView;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.data.model.Event2;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.model.list.MovieDescriptionCard;

public class CardMovieDescriptionViewHolder extends BaseViewHolder {

	@BindView(R.id.movie_description)
	KassaTextView movieDescription;

	/**
	 * Package-private so MovieDescriptionClickListener can read it when a tap arrives.
	 */
	OnActionListener listener;

	public CardMovieDescriptionViewHolder(final View itemView, final OnActionListener listener) {
		super(itemView);
		ButterKnife.bind(this, itemView);
		this.listener = listener;
	}

	@Override
	public void bind(final Object listItem) {
		final MovieDescriptionCard movieDescriptionCard = ((MovieDescriptionCard) listItem);
		showMovie(movieDescriptionCard);
	}

	public void showMovie(final MovieDescriptionCard card) {
		final Event2 event = card.getEvent();

		// Null and empty descriptions both take the default text.
		if (TextUtils.isEmpty(event.getDescription())) {
			movieDescription.setText(R.string.event_default_description);
		} else {
			movieDescription.setText(event.getDescription());
		}

		// A new click listener is set on every bind, replacing the previous one on the reused item
		// view.
		itemView.setOnClickListener(MovieDescriptionClickListener.create(this));
	}

	public interface OnActionListener {
		void onClick();
	}
}
