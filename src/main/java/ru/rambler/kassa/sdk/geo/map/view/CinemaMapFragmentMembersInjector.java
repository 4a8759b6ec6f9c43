package ru.rambler.kassa.sdk.geo.map.view;

import ru.rambler.kassa.sdk.geo.location.CityLocator;
import ru.rambler.kassa.sdk.geo.location.LocationPermissions;
import ru.rambler.kassa.sdk.geo.map.MarkerFactory;

/**
 * Fills the three package-private injected fields of CinemaMapFragment from their providers, one
 * fresh get per injection.
 */
public final class CinemaMapFragmentMembersInjector implements b.a_2 {
  private final javax.a.a_2<CityLocator> cityLocatorProvider;
  private final javax.a.a_2<LocationPermissions> locationPermissionsProvider;
  private final javax.a.a_2<MarkerFactory> markerFactoryProvider;

  public CinemaMapFragmentMembersInjector(javax.a.a_2<CityLocator> provider, javax.a.a_2<LocationPermissions> provider2, javax.a.a_2<MarkerFactory> provider3) {
    assert provider != null;
    this.cityLocatorProvider = provider;
    assert provider2 != null;
    this.locationPermissionsProvider = provider2;
    assert provider3 != null;
    this.markerFactoryProvider = provider3;
  }

  public static b.a_2<CinemaMapFragment> create(javax.a.a_2<CityLocator> provider, javax.a.a_2<LocationPermissions> provider2, javax.a.a_2<MarkerFactory> provider3) {
    return new CinemaMapFragmentMembersInjector(provider, provider2, provider3);
  }

  /**
   * A null target throws NullPointerException, so a fragment is never left with partly set fields.
   */
  public void injectFields(CinemaMapFragment cinemaMapFragment) {
    if (cinemaMapFragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      cinemaMapFragment.locationProvider = this.cityLocatorProvider.a();
      cinemaMapFragment.locationPermissions = this.locationPermissionsProvider.a();
      cinemaMapFragment.markerFactory = this.markerFactoryProvider.a();
    }
  }

  @Override
  public void injectMembers(Object x0) {
    injectFields((CinemaMapFragment) x0);
  }
}
