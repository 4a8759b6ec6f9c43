package ru.rambler.popcorn.sdk.presentation.screens.cards.view.actions;

import b.a.b_2;
import ru.rambler.popcorn.sdk.data.location.repository.CityLocator;

/**
 * Each get() builds a new MapLauncher around the CityLocator the provider supplies.
 */
public final class MapLauncherFactory implements b_2<MapLauncher> {
  private final javax.a.a_2<CityLocator> repositoryProvider;

  @Override
  public MapLauncher a() {
    return get();
  }

  public MapLauncherFactory(javax.a.a_2<CityLocator> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public MapLauncher get() {
    return new MapLauncher(repositoryProvider.a());
  }

  public static b_2<MapLauncher> create(javax.a.a_2<CityLocator> repositoryProvider) {
    return new MapLauncherFactory(repositoryProvider);
  }
}
