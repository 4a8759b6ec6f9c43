/*
 * Fills a PlaceCardFragment's sessionsView field from a Dagger Provider of CardsController, under
 * Dagger's MembersInjector contract.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.rambler.popcorn.sdk.presentation.screens.cards.view.list.CardsController;

public final class PlaceCardFragment_MembersInjector<P extends PlaceCardPresenter>
		implements MembersInjector {
	private Provider<CardsController> sessionsViewProvider;

	public PlaceCardFragment_MembersInjector(Provider<CardsController> sessionsViewProvider) {
		this.sessionsViewProvider = sessionsViewProvider;
	}

	@Override
	public void injectMembers(Object instance) {
		// The raw interface accepts any Object. The unchecked cast throws ClassCastException for
		// anything but a PlaceCardFragment.
		injectSessionsView((PlaceCardFragment<P>) instance);
	}

	public void injectSessionsView(PlaceCardFragment<P> instance) {
		// This instance path rejects null explicitly, and the static overload below does not. Both
		// call the provider's get() on each injection.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.sessionsView = sessionsViewProvider.get();
	}

	public static <P extends PlaceCardPresenter> void injectSessionsView(PlaceCardFragment<P> instance,
																		 Provider<CardsController> sessionsViewProvider) {
		instance.sessionsView = sessionsViewProvider.get();
	}
}
