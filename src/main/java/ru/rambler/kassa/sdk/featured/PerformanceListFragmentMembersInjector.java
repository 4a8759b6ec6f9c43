/*
 * Fills PerformanceListFragment from three providers: the inherited geoManager and geoSettings
 * fields, and its own presenter. injectMembers reads each provider on every call and assigns them
 * in that order. The static create does the same as the constructor, and a null instance throws
 * NullPointerException.
 */
package ru.rambler.kassa.sdk.featured;

import ru.rambler.kassa.sdk.geo.location.CityLocator;
import ru.rambler.kassa.sdk.geo.manager.GeoManager;
import ru.rambler.kassa.sdk.providers.EventsLoader2;

public final class PerformanceListFragmentMembersInjector implements dagger.MembersInjector<PerformanceListFragment> {
  private final javax.inject.Provider<GeoManager> geoManagerProvider;
  private final javax.inject.Provider<CityLocator> geoLocatorProvider;
  private final javax.inject.Provider<EventsLoader2> presenterProvider;

  public PerformanceListFragmentMembersInjector(javax.inject.Provider<GeoManager> geoManagerProvider, javax.inject.Provider<CityLocator> geoLocatorProvider, javax.inject.Provider<EventsLoader2> presenterProvider) {
    // The asserts run only with Java assertions enabled; otherwise a null provider fails with
    // NullPointerException on the first injection.
    assert geoManagerProvider != null;
    this.geoManagerProvider = geoManagerProvider;
    assert geoLocatorProvider != null;
    this.geoLocatorProvider = geoLocatorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<PerformanceListFragment> create(javax.inject.Provider<GeoManager> geoManagerProvider, javax.inject.Provider<CityLocator> geoLocatorProvider, javax.inject.Provider<EventsLoader2> presenterProvider) {
    return new PerformanceListFragmentMembersInjector(geoManagerProvider, geoLocatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PerformanceListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      instance.geoManager = geoManagerProvider.get();
      // The CityLocator provider feeds the inherited geoSettings field.
      instance.geoSettings = geoLocatorProvider.get();
      instance.presenter = presenterProvider.get();
    }
  }
}
