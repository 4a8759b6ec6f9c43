/*
 * Binds the header holder's date text view and hooks click listeners on the date text and the
 * calendar image to the holder's two click methods. It keeps references to both clickable views so
 * unbind can detach their listeners and drop the views.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.header;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.rambler.popcorn.sdk.R;

public class CardHeaderViewHolder_ViewBinding implements Unbinder {
	private CardHeaderViewHolder target;

	/**
	 * Stored separately from target.textViewDate so the listener can still be removed after the
	 * field is cleared.
	 */
	private View textDateView;

	private View calendarImageView;

	public CardHeaderViewHolder_ViewBinding(final CardHeaderViewHolder target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.text_date, "field 'textViewDate' and method 'dateItemClicked'");
		target.textViewDate = Utils.castView(view, R.id.text_date, "field 'textViewDate'", TextView.class);
		textDateView = view;
		// The debouncing listener ignores a further click that comes before the previous one has
		// been handled, so a quick double tap triggers dateItemClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.dateItemClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.calendar_image_view, "method 'calendarItemClicked'");
		calendarImageView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.calendarItemClicked();
			}
		});
	}

	@Override
	public void unbind() {
		CardHeaderViewHolder target = this.target;
		// Unbind is single-use; a repeat call throws because target was already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.textViewDate = null;

		// Listeners are detached before the references are dropped so the views no longer hold the
		// anonymous listeners, which reference the holder.
		textDateView.setOnClickListener(null);
		textDateView = null;
		calendarImageView.setOnClickListener(null);
		calendarImageView = null;
	}
}
