/*
 * Binds the movieDescription field to R.id.movie_description as a KassaTextView and clears it on
 * unbind.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.header;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.kassa.sdk.widget.KassaTextView;
import ru.rambler.popcorn.sdk.R;

public class CardMovieDescriptionViewHolder_ViewBinding implements Unbinder {
	private CardMovieDescriptionViewHolder target;

	public CardMovieDescriptionViewHolder_ViewBinding(CardMovieDescriptionViewHolder target, View source) {
		this.target = target;

		target.movieDescription = Utils.findRequiredViewAsType(source, R.id.movie_description, "field 'movieDescription'", KassaTextView.class);
	}

	@Override
	public void unbind() {
		CardMovieDescriptionViewHolder target = this.target;
		// Guards against a second unbind by throwing once target is null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.movieDescription = null;
	}
}
