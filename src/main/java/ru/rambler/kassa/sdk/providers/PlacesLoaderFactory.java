/*
 * Creates PlacesLoader presenters from Dagger providers. The constructor records a MembersInjector
 * and a Provider for each of the presenter's four constructor arguments. get delegates to
 * createInstance, which resolves every Provider, builds the presenter and passes it through member
 * injection. The static create method wraps the constructor.
 */
package ru.rambler.kassa.sdk.providers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.ui3.SessionManager;

public final class PlacesLoaderFactory
    implements
      Factory<PlacesLoader> {
  private final MembersInjector<PlacesLoader> membersInjector;

  private final Provider<SessionManager> sessionProvider;

  private final Provider<CityRepository> geoProvider;

  private final Provider<NetworkStateManager> networkStateProvider;

  /**
   * Written with its package because the unqualified name PlacesLoader here means the presenter
   * this factory builds, not the service it needs.
   */
  private final Provider<ru.rambler.kassa.sdk.api.services.impl.PlacesLoader> placesServiceProvider;

  public PlacesLoaderFactory(
      MembersInjector<PlacesLoader> membersInjector,
      Provider<SessionManager> sessionProvider,
      Provider<CityRepository> geoProvider,
      Provider<NetworkStateManager> networkStateProvider,
      Provider<ru.rambler.kassa.sdk.api.services.impl.PlacesLoader> placesServiceProvider) {
    // With assertions disabled these lines only assign, so a null provider is kept and breaks when
    // createInstance calls get on it.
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
  public PlacesLoader get() {
    return createInstance();
  }

  /**
   * A new presenter is built on every call, with dependencies fetched in constructor order.
   * Injected members are filled in only after construction finishes.
   */
  public PlacesLoader createInstance() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new PlacesLoader(sessionProvider.get(), geoProvider.get(), networkStateProvider.get(),
            placesServiceProvider.get()));
  }

  public static Factory<PlacesLoader> create(
      MembersInjector<PlacesLoader> membersInjector,
      Provider<SessionManager> sessionProvider,
      Provider<CityRepository> geoProvider,
      Provider<NetworkStateManager> networkStateProvider,
      Provider<ru.rambler.kassa.sdk.api.services.impl.PlacesLoader> placesServiceProvider) {
    return new PlacesLoaderFactory(membersInjector, sessionProvider, geoProvider,
        networkStateProvider, placesServiceProvider);
  }
}
