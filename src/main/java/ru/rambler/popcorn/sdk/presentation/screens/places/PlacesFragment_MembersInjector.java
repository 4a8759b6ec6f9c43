/*
 * Dagger members injector for PlacesFragment: create wraps a ResultHolder provider, and each
 * injectMembers call puts a value from its get() into the fragment's resultHolder field, throwing
 * NullPointerException for a null fragment.
 */
package ru.rambler.popcorn.sdk.presentation.screens.places;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.rambler.popcorn.sdk.ResultHolder;

public final class PlacesFragment_MembersInjector implements MembersInjector<PlacesFragment> {
  private final Provider<ResultHolder> resultHolderProvider;

  public PlacesFragment_MembersInjector(Provider<ResultHolder> resultHolderProvider) {
    // This check runs only when Java assertions are enabled.
    assert resultHolderProvider != null;
    this.resultHolderProvider = resultHolderProvider;
  }

  public static MembersInjector<PlacesFragment> create(Provider<ResultHolder> resultHolderProvider) {
    return new PlacesFragment_MembersInjector(resultHolderProvider);
  }

  @Override
  public void injectMembers(PlacesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.resultHolder = resultHolderProvider.get();
  }
}
