/*
 * Fills the three package-level dependency fields of GeoWidget from dagger providers. The entry
 * point is injectMembers, which casts and delegates to injectFields; each call queries every
 * provider once, and a null widget throws NullPointerException before any field is set.
 */
package ru.rambler.kassa.sdk.geo.widget;

import ru.rambler.kassa.sdk.geo.location.CityLocator;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.geo.location.LocationPermissions;

public final class GeoWidgetMembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider<CityLocator> cityLocatorProvider;
  private final javax.inject.Provider<LocationPermissions> locationPermissionsProvider;
  private final javax.inject.Provider<CityRepository> cityRepositoryProvider;

  public GeoWidgetMembersInjector(javax.inject.Provider<CityLocator> provider, javax.inject.Provider<LocationPermissions> provider2, javax.inject.Provider<CityRepository> provider3) {
    // Checked only when Java assertions are enabled; otherwise a null provider surfaces later in
    // injectFields.
    assert provider != null;
    this.cityLocatorProvider = provider;
    assert provider2 != null;
    this.locationPermissionsProvider = provider2;
    assert provider3 != null;
    this.cityRepositoryProvider = provider3;
  }

  public static dagger.MembersInjector<GeoWidget> create(javax.inject.Provider<CityLocator> provider, javax.inject.Provider<LocationPermissions> provider2, javax.inject.Provider<CityRepository> provider3) {
    return new GeoWidgetMembersInjector(provider, provider2, provider3);
  }

  public void injectFields(GeoWidget geoWidget) {
    if (geoWidget == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      geoWidget.locationProvider = this.cityLocatorProvider.get();
      geoWidget.locationPermissions = this.locationPermissionsProvider.get();
      geoWidget.geoSettings = this.cityRepositoryProvider.get();
    }
  }

  @Override
  public void injectMembers(Object x0) {
    // Any argument that is not a GeoWidget throws ClassCastException.
    injectFields((GeoWidget) x0);
  }
}
