/*
 * Dagger members injector for CinemasFragment that sets three package-visible fields, each from
 * its own Provider: the geo manager, the city locator stored as geoSettings, and the PlacesLoader
 * presenter.
 */
package ru.rambler.kassa.sdk.featured;

import ru.rambler.kassa.sdk.geo.location.CityLocator;
import ru.rambler.kassa.sdk.geo.manager.GeoManager;
import ru.rambler.kassa.sdk.providers.PlacesLoader;

public final class CinemasFragmentMembersInjector implements dagger.MembersInjector<CinemasFragment> {
  private final javax.inject.Provider<GeoManager> geoProvider;
  private final javax.inject.Provider<CityLocator> locationProvider;
  private final javax.inject.Provider<PlacesLoader> presenterProvider;

  public CinemasFragmentMembersInjector(
      javax.inject.Provider<GeoManager> geoProvider, 
      javax.inject.Provider<CityLocator> locationProvider, 
      javax.inject.Provider<PlacesLoader> presenterProvider) {  
    // These assertions only run with assertions enabled; with them off, a null provider is stored
    // and fails on the first injection.
    assert geoProvider != null;
    this.geoProvider = geoProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<CinemasFragment> create(
      javax.inject.Provider<GeoManager> geoProvider, 
      javax.inject.Provider<CityLocator> locationProvider, 
      javax.inject.Provider<PlacesLoader> presenterProvider) {  
    // Static factory with the same argument order as the constructor: geo, location, then
    // presenter.
    return new CinemasFragmentMembersInjector(geoProvider, locationProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CinemasFragment instance) {  
    injectFields(instance);
  }

  public void injectFields(CinemasFragment instance) {
    // A null target fails fast, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets a fresh get() on every injection; the provider binding decides whether the
    // value is shared.
    instance.geoManager = geoProvider.get();
    instance.geoSettings = locationProvider.get();
    instance.presenter = presenterProvider.get();
  }


}
