/*
 * Implements the SessionsView SessionSelectCallback for one ItemFeaturedFragment: each selected
 * Session is passed straight to the fragment's onSessionSelected, with no filtering or state of
 * its own.
 */
package ru.rambler.popcorn.sdk.presentation.screens.featured.current;

import ru.rambler.popcorn.sdk.data.model.Session;
import ru.rambler.popcorn.sdk.presentation.screens.featured.carousel.SessionsView.SessionSelectCallback;

final class SessionSelectListener implements SessionSelectCallback {
	
	private final ItemFeaturedFragment fragment;
	
	private SessionSelectListener(final ItemFeaturedFragment fragment) {
		this.fragment = fragment;
	}
	
	public static SessionSelectCallback create(final ItemFeaturedFragment fragment) {
		return new SessionSelectListener(fragment);
	}
	
	@Override
	public void onSessionSelected(final Session session) {
		fragment.onSessionSelected(session);
	}
}
