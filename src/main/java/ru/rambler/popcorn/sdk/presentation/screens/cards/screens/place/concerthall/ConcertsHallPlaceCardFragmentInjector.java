/*
 * Fills the members of the concerts hall place card fragment by handing its CardsController
 * provider to the shared place card fragment injector, the same way as for the cinema fragment.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.concerthall;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.PlaceCardFragment_MembersInjector;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.list.CardsController;

public final class ConcertsHallPlaceCardFragmentInjector implements MembersInjector<ConcertsHallPlaceCardFragment> {
  private final Provider<CardsController> viewProvider;

  public ConcertsHallPlaceCardFragmentInjector(Provider<CardsController> viewProvider) {  
    // Only an assert guards against a null provider, and it runs only when assertions are enabled.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public void injectMembers(ConcertsHallPlaceCardFragment instance) {  
    // A null fragment is rejected at once with a NullPointerException and never reaches the shared
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PlaceCardFragment_MembersInjector.injectSessionsView(instance, viewProvider);
  }

  public static MembersInjector<ConcertsHallPlaceCardFragment> create(Provider<CardsController> viewProvider) {  
      return new ConcertsHallPlaceCardFragmentInjector(viewProvider);
  }
}
