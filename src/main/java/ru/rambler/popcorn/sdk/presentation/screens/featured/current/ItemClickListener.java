/*
 * Click listener bound to one ItemFeaturedFragment and one Event2 at creation. Each click calls
 * the fragment's static onItemClicked with both of them and the clicked view, so the event is
 * fixed when the listener is created.
 */
package ru.rambler.popcorn.sdk.presentation.screens.featured.current;

import android.view.View;

import ru.rambler.popcorn.sdk.data.model.Event2;

final class ItemClickListener implements View.OnClickListener {
	
	private final ItemFeaturedFragment fragment;
	private final Event2 item;
	
	private ItemClickListener(final ItemFeaturedFragment fragment,
	    final Event2 item) {
		this.fragment = fragment;
		this.item = item;
	}
	
	public static View.OnClickListener create(final ItemFeaturedFragment fragment,
	    final Event2 item) {
		return new ItemClickListener(fragment, item);
	}
	
	@Override
	public void onClick(final View view) {
		ItemFeaturedFragment.onItemClicked(fragment, item, view);
	}
}
