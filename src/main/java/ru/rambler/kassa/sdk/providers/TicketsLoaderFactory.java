/*
 * Builds UpcomingTicketsPresenter instances from Dagger providers. The constructor holds a
 * MembersInjector and a Provider for each presenter constructor argument. get forwards to
 * createInstance, which resolves every Provider, constructs the presenter and passes it through
 * member injection. The static create method forwards its arguments to the constructor.
 */
package ru.rambler.kassa.sdk.providers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.api.services.impl.ScheduleService;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.ui3.SessionManager;

public final class TicketsLoaderFactory implements Factory<UpcomingTicketsPresenter> {
  private final MembersInjector<UpcomingTicketsPresenter> membersInjector;
  private final Provider<SessionManager> sessionProvider;
  private final Provider<CityRepository> geoProvider;
  private final Provider<NetworkStateManager> networkStateProvider;
  private final Provider<ScheduleService> ticketsServiceProvider;

  public TicketsLoaderFactory(
      MembersInjector<UpcomingTicketsPresenter> membersInjector, Provider<SessionManager> sessionProvider, Provider<CityRepository> geoProvider, Provider<NetworkStateManager> networkStateProvider,
      Provider<ScheduleService> ticketsServiceProvider) {
    // Assertions guard each argument only when enabled in the JVM; otherwise nulls are stored and
    // break later at get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert geoProvider != null;
    this.geoProvider = geoProvider;
    assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;
    assert ticketsServiceProvider != null;
    this.ticketsServiceProvider = ticketsServiceProvider;
  }

  @Override
  public UpcomingTicketsPresenter get() {
    return createInstance();
  }

  /**
   * A new presenter is made on every call, with dependencies pulled in order: session, city,
   * network state, schedule service; member injection follows construction.
   */
  public UpcomingTicketsPresenter createInstance() {
    return MembersInjectors.injectMembers(membersInjector, new UpcomingTicketsPresenter(sessionProvider.get(), geoProvider.get(), networkStateProvider.get(), ticketsServiceProvider.get()));
  }

  public static Factory<UpcomingTicketsPresenter> create(
      MembersInjector<UpcomingTicketsPresenter> membersInjector, Provider<SessionManager> sessionProvider, Provider<CityRepository> geoProvider, Provider<NetworkStateManager> networkStateProvider,
      Provider<ScheduleService> ticketsServiceProvider) {
    return new TicketsLoaderFactory(membersInjector, sessionProvider, geoProvider, networkStateProvider, ticketsServiceProvider);
  }
}
