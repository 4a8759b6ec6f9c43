/*
 * Injects the sessions view provider into a theatre place card screen for Dagger by handing the
 * screen to the parent fragment's static injector helper.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.theatre;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.PlaceCardFragment_MembersInjector;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.list.CardsController;

public final class PlaceCardMembersInjector implements MembersInjector {
  private final Provider<CardsController> viewProvider;

  @Override
  public void injectMembers(Object instance) {
    // The untyped entry point casts first, so any object that is not a PlaceCardScreen fails with
    // ClassCastException before injection starts.
    inject((PlaceCardScreen) instance);
  }

  public PlaceCardMembersInjector(Provider<CardsController> viewProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<PlaceCardScreen> create(Provider<CardsController> viewProvider) {
    return new PlaceCardMembersInjector(viewProvider);
  }

  public void inject(PlaceCardScreen instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed on, not a value taken from it.
    PlaceCardFragment_MembersInjector.injectSessionsView(instance, viewProvider);
  }
}
