/*
 * Fills TheatreListFragment from three providers: the inherited geoManager and geoSettings fields,
 * and its own PlacePresenter field. injectMembers reads each provider on every call and assigns
 * them in that order. The static create does the same as the constructor, and a null instance
 * throws NullPointerException.
 */
package ru.rambler.kassa.sdk.featured;

import ru.rambler.kassa.sdk.geo.location.CityLocator;
import ru.rambler.kassa.sdk.geo.manager.GeoManager;
import ru.rambler.kassa.sdk.providers.PlacePresenter;

public final class TheatreListFragmentMembersInjector implements dagger.MembersInjector<TheatreListFragment> {
  private final javax.inject.Provider<GeoManager> geoManagerProvider;
  private final javax.inject.Provider<CityLocator> geoLocatorProvider;
  private final javax.inject.Provider<PlacePresenter> presenterProvider;

  public TheatreListFragmentMembersInjector(javax.inject.Provider<GeoManager> geoManagerProvider, javax.inject.Provider<CityLocator> geoLocatorProvider, javax.inject.Provider<PlacePresenter> presenterProvider) {
    // The asserts run only with Java assertions enabled; otherwise a null provider fails with
    // NullPointerException on the first injection.
    assert geoManagerProvider != null;
    this.geoManagerProvider = geoManagerProvider;
    assert geoLocatorProvider != null;
    this.geoLocatorProvider = geoLocatorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<TheatreListFragment> create(javax.inject.Provider<GeoManager> geoManagerProvider, javax.inject.Provider<CityLocator> geoLocatorProvider, javax.inject.Provider<PlacePresenter> presenterProvider) {
    return new TheatreListFragmentMembersInjector(geoManagerProvider, geoLocatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TheatreListFragment instance) {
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
