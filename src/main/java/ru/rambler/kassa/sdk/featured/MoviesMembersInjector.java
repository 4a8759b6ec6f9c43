/*
 * Dagger members injector for MoviesActivity. It holds three providers and, on each injectMembers
 * call, calls get() on each one and assigns the results to the instance's geoManager, geoSettings
 * and presenter fields. create only wraps the constructor.
 */
package ru.rambler.kassa.sdk.featured;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.rambler.kassa.sdk.geo.manager.GeoManager;
import ru.rambler.kassa.sdk.geo.location.CityLocator;
import ru.rambler.kassa.sdk.providers.EventListLoader;

public final class MoviesMembersInjector implements MembersInjector<MoviesActivity> {
  private final Provider<GeoManager> geoProvider;
  private final Provider<CityLocator> locationProvider;
  private final Provider<EventListLoader> presenterProvider;

  public MoviesMembersInjector(Provider<GeoManager> geoProvider, Provider<CityLocator> locationProvider, Provider<EventListLoader> presenterProvider) {  
    // These null checks run only when assertions are enabled; otherwise a null provider is stored
    // and fails with NullPointerException once injectMembers calls get().
    assert geoProvider != null;
    this.geoProvider = geoProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MoviesActivity> create(Provider<GeoManager> geoProvider, Provider<CityLocator> locationProvider, Provider<EventListLoader> presenterProvider) {    return new MoviesMembersInjector(geoProvider, locationProvider, presenterProvider);
  }

  /**
   * A null target throws before any provider is called.
   */
  @Override
  public void injectMembers(MoviesActivity instance) {    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.geoManager = geoProvider.get();
    // geoSettings receives the CityLocator from locationProvider.
    instance.geoSettings = locationProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
