/*
 * Supplies MapLauncher instances, each new one built with the CityLocator the provider returns on
 * that call.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.actions;

import dagger.internal.Factory;
import ru.rambler.popcorn.sdk.data.location.repository.CityLocator;

public final class MapLauncherFactory implements Factory<MapLauncher> {
  private final javax.inject.Provider<CityLocator> repositoryProvider;


  public MapLauncherFactory(javax.inject.Provider<CityLocator> repositoryProvider) {
    // This check runs only when assertions are enabled; otherwise a null provider fails later, in
    // get.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public MapLauncher get() {
    return new MapLauncher(repositoryProvider.get());
  }

  public static Factory<MapLauncher> create(javax.inject.Provider<CityLocator> repositoryProvider) {
    return new MapLauncherFactory(repositoryProvider);
  }
}
