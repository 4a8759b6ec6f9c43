/*
 * Fills the three package-level dependency fields of CinemaMapFragment from dagger providers.
 * injectMembers casts its argument and delegates to injectFields, and each injection asks every
 * provider for a value once.
 */
package ru.rambler.kassa.sdk.geo.map.view;

import ru.rambler.kassa.sdk.geo.location.CityLocator;
import ru.rambler.kassa.sdk.geo.location.LocationPermissions;
import ru.rambler.kassa.sdk.geo.map.MarkerFactory;

public final class CinemaMapFragmentMembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider<CityLocator> cityLocatorProvider;
  private final javax.inject.Provider<LocationPermissions> locationPermissionsProvider;
  private final javax.inject.Provider<MarkerFactory> markerFactoryProvider;

  public CinemaMapFragmentMembersInjector(javax.inject.Provider<CityLocator> provider, javax.inject.Provider<LocationPermissions> provider2, javax.inject.Provider<MarkerFactory> provider3) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later in injectFields.
    assert provider != null;
    this.cityLocatorProvider = provider;
    assert provider2 != null;
    this.locationPermissionsProvider = provider2;
    assert provider3 != null;
    this.markerFactoryProvider = provider3;
  }

  public static dagger.MembersInjector<CinemaMapFragment> create(javax.inject.Provider<CityLocator> provider, javax.inject.Provider<LocationPermissions> provider2, javax.inject.Provider<MarkerFactory> provider3) {
    return new CinemaMapFragmentMembersInjector(provider, provider2, provider3);
  }

  public void injectFields(CinemaMapFragment cinemaMapFragment) {
    if (cinemaMapFragment == null) {
      // A null target fails before any provider is queried.
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      cinemaMapFragment.locationProvider = this.cityLocatorProvider.get();
      cinemaMapFragment.locationPermissions = this.locationPermissionsProvider.get();
      cinemaMapFragment.markerFactory = this.markerFactoryProvider.get();
    }
  }

  @Override
  public void injectMembers(Object x0) {
    // An object of any other type throws ClassCastException here.
    injectFields((CinemaMapFragment) x0);
  }
}
