/*
 * Dagger factory that builds a CityLocator from four providers, fetching a fresh dependency from
 * each provider on every get call.
 */
package ru.rambler.kassa.sdk.geo.location;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.rambler.kassa.sdk.geo.resolver.CityResolver;
import ru.rambler.kassa.sdk.geo.source.LocationSource;

public final class CityLocatorFactory implements Factory<CityLocator> {
  private final Provider<CityRepository> cityRepositoryProvider;

  private final Provider<LocationSource> locationSourceProvider;

  private final Provider<LocationPermissions> locationPermissionsProvider;

  private final Provider<CityResolver> cityResolverProvider;

  public CityLocatorFactory(
      Provider<CityRepository> cityRepositoryProvider,
      Provider<LocationSource> locationSourceProvider,
      Provider<LocationPermissions> locationPermissionsProvider,
      Provider<CityResolver> cityResolverProvider) {
    // Java assert statements check the providers only when assertions are enabled at runtime;
    // otherwise a null provider fails later, inside get.
    assert cityRepositoryProvider != null;
    this.cityRepositoryProvider = cityRepositoryProvider;
    assert locationSourceProvider != null;
    this.locationSourceProvider = locationSourceProvider;
    assert locationPermissionsProvider != null;
    this.locationPermissionsProvider = locationPermissionsProvider;
    assert cityResolverProvider != null;
    this.cityResolverProvider = cityResolverProvider;
  }

  @Override
  public CityLocator get() {
    // Each call creates a new locator, and the CityLocator constructor immediately requests a
    // location and sets itself as the repository listener, replacing any earlier listener.
    return new CityLocator(
        cityRepositoryProvider.get(),
        locationSourceProvider.get(),
        locationPermissionsProvider.get(),
        cityResolverProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static Factory<CityLocator> create(
      Provider<CityRepository> cityRepositoryProvider,
      Provider<LocationSource> locationSourceProvider,
      Provider<LocationPermissions> locationPermissionsProvider,
      Provider<CityResolver> cityResolverProvider) {
    return new CityLocatorFactory(
        cityRepositoryProvider, locationSourceProvider, locationPermissionsProvider, cityResolverProvider);
  }
}
