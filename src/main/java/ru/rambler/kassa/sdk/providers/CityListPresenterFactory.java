/*
 * Supplies CityListPresenter instances to the injector. The constructor stores a members injector
 * and four providers, and get() builds a new presenter from fresh provider values and then injects
 * its members. The static create() is how callers obtain the factory. The fourth dependency is a
 * PlacesLoader, which the presenter uses as its data source.
 */
package ru.rambler.kassa.sdk.providers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.api.services.impl.PlacesLoader;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.ui3.SessionManager;

/**
 * Factory of creating instances of CityListPresenter.
 */
public final class CityListPresenterFactory implements Factory<CityListPresenter> {
  private final MembersInjector<CityListPresenter> membersInjector;
  private final Provider<SessionManager> sessionProvider;
  private final Provider<CityRepository> geoProvider;
  private final Provider<NetworkStateManager> networkStateProvider;
  private final Provider<PlacesLoader> placesLoaderProvider;

  public CityListPresenterFactory(MembersInjector<CityListPresenter> membersInjector,
                                  Provider<SessionManager> sessionProvider,
                                  Provider<CityRepository> geoProvider,
                                  Provider<NetworkStateManager> networkStateProvider,
                                  Provider<PlacesLoader> placesLoaderProvider) {
    // Asserts are skipped unless assertions are enabled. A null argument then passes through and
    // fails only as a NullPointerException when get() calls that provider.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert geoProvider != null;
    this.geoProvider = geoProvider;
    assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;
    assert placesLoaderProvider != null;
    this.placesLoaderProvider = placesLoaderProvider;
  }

  @Override
  public CityListPresenter get() {
    // Argument order must match the CityListPresenter constructor: session, city repository,
    // network state, places loader.
    CityListPresenter instance = new CityListPresenter(sessionProvider.get(), geoProvider.get(),
        networkStateProvider.get(), placesLoaderProvider.get());
    // Members are injected after the constructor returns, and injectMembers hands back the same
    // instance.
    return MembersInjectors.injectMembers(membersInjector, instance);
  }

  public static Factory<CityListPresenter> create(MembersInjector<CityListPresenter> membersInjector,
                                                  Provider<SessionManager> sessionProvider,
                                                  Provider<CityRepository> geoProvider,
                                                  Provider<NetworkStateManager> networkStateProvider,
                                                  Provider<PlacesLoader> placesLoaderProvider) {
    return new CityListPresenterFactory(membersInjector, sessionProvider, geoProvider, networkStateProvider, placesLoaderProvider);
  }
}
