package ru.rambler.kassa.sdk.geo.widget;

import ru.rambler.kassa.sdk.geo.location.CityLocator;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.geo.location.LocationPermissions;

/**
 * Fills the three package-private injected fields of GeoWidget, one fresh provider get per
 * injection.
 */
public final class GeoWidgetMembersInjector implements b.a_2 {
  private final javax.a.a_2<CityLocator> cityLocatorProvider;
  private final javax.a.a_2<LocationPermissions> locationPermissionsProvider;
  private final javax.a.a_2<CityRepository> cityRepositoryProvider;

  public GeoWidgetMembersInjector(javax.a.a_2<CityLocator> provider, javax.a.a_2<LocationPermissions> provider2, javax.a.a_2<CityRepository> provider3) {
    assert provider != null;
    this.cityLocatorProvider = provider;
    assert provider2 != null;
    this.locationPermissionsProvider = provider2;
    assert provider3 != null;
    this.cityRepositoryProvider = provider3;
  }

  public static b.a_2<GeoWidget> create(javax.a.a_2<CityLocator> provider, javax.a.a_2<LocationPermissions> provider2, javax.a.a_2<CityRepository> provider3) {
    return new GeoWidgetMembersInjector(provider, provider2, provider3);
  }

  /**
   * A null target throws NullPointerException before any field is written.
   */
  public void injectFields(GeoWidget geoWidget) {
    if (geoWidget == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      geoWidget.locationProvider = this.cityLocatorProvider.a();
      geoWidget.locationPermissions = this.locationPermissionsProvider.a();
      geoWidget.geoSettings = this.cityRepositoryProvider.a();
    }
  }

  @Override
  public void injectMembers(Object x0) {
    injectFields((GeoWidget) x0);
  }
}
