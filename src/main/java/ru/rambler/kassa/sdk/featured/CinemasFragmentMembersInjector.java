package ru.rambler.kassa.sdk.featured;

import ru.rambler.kassa.sdk.geo.location.CityLocator;
import ru.rambler.kassa.sdk.geo.manager.GeoManager;
import ru.rambler.kassa.sdk.providers.PlacesLoader;

/**
 * Field injector for CinemasFragment: geo manager, city locator (stored as geoSettings) and
 * presenter.
 */
public final class CinemasFragmentMembersInjector implements b.a_2<CinemasFragment> {
  private final javax.a.a_2<GeoManager> geoProvider;
  private final javax.a.a_2<CityLocator> locationProvider;
  private final javax.a.a_2<PlacesLoader> presenterProvider;

  public CinemasFragmentMembersInjector(
      javax.a.a_2<GeoManager> geoProvider, 
      javax.a.a_2<CityLocator> locationProvider, 
      javax.a.a_2<PlacesLoader> presenterProvider) {  
    // The null checks only run when assertions are enabled. Otherwise a null provider fails on
    // first injection.
    assert geoProvider != null;
    this.geoProvider = geoProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static b.a_2<CinemasFragment> create(
      javax.a.a_2<GeoManager> geoProvider, 
      javax.a.a_2<CityLocator> locationProvider, 
      javax.a.a_2<PlacesLoader> presenterProvider) {  
    return new CinemasFragmentMembersInjector(geoProvider, locationProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CinemasFragment instance) {  
    injectFields(instance);
  }

  public void injectFields(CinemasFragment instance) {
    // Fails fast on null, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is queried once per injection, and fields are assigned in declaration order.
    instance.geoManager = geoProvider.a();
    instance.geoSettings = locationProvider.a();
    instance.presenter = presenterProvider.a();
  }


}
