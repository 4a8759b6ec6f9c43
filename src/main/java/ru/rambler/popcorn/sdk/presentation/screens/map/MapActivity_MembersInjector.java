/*
 * Fills MapActivity's injected field: the constructor keeps a Provider of ResultHolder, and each
 * injectMembers call asks that Provider for a value and stores it in the activity's resultHolder
 * field.
 */
package ru.rambler.popcorn.sdk.presentation.screens.map;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.rambler.popcorn.sdk.ResultHolder;

public final class MapActivity_MembersInjector implements MembersInjector<MapActivity> {
  private final Provider<ResultHolder> resultHolderProvider;

  public MapActivity_MembersInjector(Provider<ResultHolder> resultHolderProvider) {
    assert resultHolderProvider != null;
    this.resultHolderProvider = resultHolderProvider;
  }

  public static MembersInjector<MapActivity> create(Provider<ResultHolder> resultHolderProvider) {
    return new MapActivity_MembersInjector(resultHolderProvider);
  }

  @Override
  public void injectMembers(MapActivity instance) {
    // A null activity fails at once with a descriptive NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.resultHolder = resultHolderProvider.get();
  }

}
