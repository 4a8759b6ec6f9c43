/*
 * Sets the one injected field of PlaceInfoFragment, its ResultHolder field named presenter, from a
 * provider captured at construction.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.map.cinema;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.rambler.popcorn.sdk.ResultHolder;

public final class PlaceInfoFragment_MembersInjector implements MembersInjector<PlaceInfoFragment> {
  private final Provider<ResultHolder> componentProvider;

  public PlaceInfoFragment_MembersInjector(Provider<ResultHolder> componentProvider) {
    assert componentProvider != null;
    this.componentProvider = componentProvider;
  }

  public static MembersInjector<PlaceInfoFragment> create(Provider<ResultHolder> componentProvider) {  
    return new PlaceInfoFragment_MembersInjector(componentProvider);
  }

  @Override
  public void injectMembers(PlaceInfoFragment instance) {  
    // A null fragment is refused before the provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on each injection; whether the same holder comes back depends on the provider.
    instance.presenter = componentProvider.get();
  }
}
