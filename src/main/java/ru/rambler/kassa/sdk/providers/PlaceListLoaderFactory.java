/*
 * Produces PlaceListLoader instances from Dagger providers. The constructor keeps a
 * MembersInjector and one Provider for each loader constructor argument. get forwards to
 * createInstance, which asks every Provider for a value, constructs the loader and runs member
 * injection on it. The static create wraps the constructor.
 */
package ru.rambler.kassa.sdk.providers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.ui3.SessionManager;

public final class PlaceListLoaderFactory
    implements
      Factory<PlaceListLoader> {
  private final MembersInjector<PlaceListLoader> membersInjector;

  private final Provider<SessionManager> sessionProvider;

  private final Provider<CityRepository> geoProvider;

  private final Provider<NetworkStateManager> networkStateProvider;

  /**
   * The service type is spelled out in full because the simple name PlacesLoader in this package
   * refers to the presenter class, not the service.
   */
  private final Provider<ru.rambler.kassa.sdk.api.services.impl.PlacesLoader> placesServiceProvider;

  public PlaceListLoaderFactory(
      MembersInjector<PlaceListLoader> membersInjector,
      Provider<SessionManager> sessionProvider,
      Provider<CityRepository> geoProvider,
      Provider<NetworkStateManager> networkStateProvider,
      Provider<ru.rambler.kassa.sdk.api.services.impl.PlacesLoader> placesServiceProvider) {
    // These checks run only when assertions are enabled at JVM start; otherwise null providers are
    // accepted and fail on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert geoProvider != null;
    this.geoProvider = geoProvider;
    assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;
    assert placesServiceProvider != null;
    this.placesServiceProvider = placesServiceProvider;
  }

  @Override
  public PlaceListLoader get() {
    return createInstance();
  }

  /**
   * Each call builds a fresh loader, querying the providers in the order the PlaceListLoader
   * constructor expects them.
   */
  public PlaceListLoader createInstance() {
    return MembersInjectors.injectMembers(membersInjector, new PlaceListLoader(
        sessionProvider.get(), geoProvider.get(), networkStateProvider.get(),
        placesServiceProvider.get()));
  }

  public static Factory<PlaceListLoader> create(
      MembersInjector<PlaceListLoader> membersInjector,
      Provider<SessionManager> sessionProvider,
      Provider<CityRepository> geoProvider,
      Provider<NetworkStateManager> networkStateProvider,
      Provider<ru.rambler.kassa.sdk.api.services.impl.PlacesLoader> placesServiceProvider) {
    return new PlaceListLoaderFactory(membersInjector, sessionProvider, geoProvider,
        networkStateProvider, placesServiceProvider);
  }
}
