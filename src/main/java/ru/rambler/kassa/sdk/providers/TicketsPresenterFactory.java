/*
 * Produces TicketsPresenter objects for Dagger. The constructor stores a MembersInjector and one
 * Provider per presenter constructor argument. get delegates to createInstance, which pulls the
 * session, city, network state and ticket service from their providers, builds the presenter and
 * runs member injection on it before returning it. The static create method is a shortcut for the
 * constructor.
 */
package ru.rambler.kassa.sdk.providers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.api.services.impl.TicketService;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.ui3.SessionManager;

public final class TicketsPresenterFactory
    implements
      Factory<TicketsPresenter> {
  private final MembersInjector<TicketsPresenter> membersInjector;

  private final Provider<SessionManager> sessionProvider;

  private final Provider<CityRepository> geoProvider;

  private final Provider<NetworkStateManager> networkStateProvider;

  private final Provider<TicketService> ordersServiceProvider;

  public TicketsPresenterFactory(MembersInjector<TicketsPresenter> membersInjector,
      Provider<SessionManager> sessionProvider,
      Provider<CityRepository> geoProvider,
      Provider<NetworkStateManager> networkStateProvider,
      Provider<TicketService> ordersServiceProvider) {
    // These asserts take effect only with assertions enabled; without them a null provider is
    // accepted here and fails the first time createInstance calls get on it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert geoProvider != null;
    this.geoProvider = geoProvider;
    assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;
    assert ordersServiceProvider != null;
    this.ordersServiceProvider = ordersServiceProvider;
  }

  @Override
  public TicketsPresenter get() {
    return createInstance();
  }

  /**
   * Each call returns a new presenter, with the providers queried in constructor order. Injected
   * members are set only after construction, so the constructor cannot rely on them.
   */
  public TicketsPresenter createInstance() {
    return MembersInjectors
        .injectMembers(
            membersInjector,
            new TicketsPresenter(sessionProvider.get(), geoProvider.get(), networkStateProvider.get(),
                ordersServiceProvider.get()));
  }

  public static Factory<TicketsPresenter> create(
      MembersInjector<TicketsPresenter> membersInjector,
      Provider<SessionManager> sessionProvider,
      Provider<CityRepository> geoProvider,
      Provider<NetworkStateManager> networkStateProvider,
      Provider<TicketService> ordersServiceProvider) {
    return new TicketsPresenterFactory(membersInjector, sessionProvider, geoProvider,
        networkStateProvider, ordersServiceProvider);
  }
}
