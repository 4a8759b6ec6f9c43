/*
 * Adapts a tap on the movie description item into a call on the holder's OnActionListener, created
 * through the static factory.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.header;

import android.view.View;

final class MovieDescriptionClickListener implements View.OnClickListener{
	private final CardMovieDescriptionViewHolder holder;

	private MovieDescriptionClickListener(final CardMovieDescriptionViewHolder holder) {
		this.holder = holder;
	}

	public static View.OnClickListener create(final CardMovieDescriptionViewHolder providerArg) {
		return new MovieDescriptionClickListener(providerArg);
	}

	@Override
	public void onClick(final View view) {
		// The holder's listener field is read at click time, so a null listener given to the
		// holder surfaces here as a NullPointerException.
		holder.listener.onClick();
	}
}
