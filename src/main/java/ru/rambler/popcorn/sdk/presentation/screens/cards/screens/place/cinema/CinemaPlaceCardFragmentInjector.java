/*
 * Fills the members of the cinema place card fragment by handing its CardsController provider to
 * the shared place card fragment injector.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.cinema;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.PlaceCardFragment_MembersInjector;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.list.CardsController;

public final class CinemaPlaceCardFragmentInjector implements MembersInjector<CinemaPlaceCardFragment> {
  private final Provider<CardsController> viewProvider;

  public CinemaPlaceCardFragmentInjector(Provider<CardsController> viewProvider) {  
    // The null check is a Java assert, so it takes effect only when assertions are enabled at run
    // time; otherwise a null provider is stored as is.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public void injectMembers(CinemaPlaceCardFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Passes the provider itself, not a CardsController, so the shared injector decides when to
    // obtain the instance.
    PlaceCardFragment_MembersInjector.injectSessionsView(instance, viewProvider);
  }

  public static MembersInjector<CinemaPlaceCardFragment> create(Provider<CardsController> viewProvider) {  
      return new CinemaPlaceCardFragmentInjector(viewProvider);
  }
}
