/*
 * Dagger factory creating a new MapHelper on each get(), pulling the context and the city locator
 * from their providers at that moment. Unlike the module-backed factories, it performs no null
 * check on the result, since it calls the constructor directly.
 */
package ru.rambler.popcorn.sdk.presentation.details;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import ru.rambler.popcorn.sdk.data.location.repository.CityLocator;

public final class MapHelperFactory implements Factory<MapHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<CityLocator> repositoryProvider;

  public MapHelperFactory(Provider<Context> contextProvider, Provider<CityLocator> repositoryProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MapHelper get() {
    return new MapHelper(contextProvider.get(), repositoryProvider.get());
  }

  public static Factory<MapHelper> create(Provider<Context> contextProvider, Provider<CityLocator> repositoryProvider) {
    return new MapHelperFactory(contextProvider, repositoryProvider);
  }
}
