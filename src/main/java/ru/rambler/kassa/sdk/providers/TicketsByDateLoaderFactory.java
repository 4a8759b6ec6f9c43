/*
 * Creates TicketsByDateLoader instances from Dagger providers. The constructor keeps a
 * MembersInjector and one Provider for each loader constructor argument. get forwards to
 * createInstance, which fetches the session, city, network state and schedule service, builds the
 * loader and runs member injection on it. create is a static wrapper around the constructor.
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

public final class TicketsByDateLoaderFactory
    implements
      Factory<TicketsByDateLoader> {
  private final MembersInjector<TicketsByDateLoader> membersInjector;

  private final Provider<SessionManager> sessionProvider;

  private final Provider<CityRepository> geoProvider;

  private final Provider<NetworkStateManager> networkStateProvider;

  private final Provider<ScheduleService> ticketsServiceProvider;

  public TicketsByDateLoaderFactory(
      MembersInjector<TicketsByDateLoader> membersInjector,
      Provider<SessionManager> sessionProvider,
      Provider<CityRepository> geoProvider,
      Provider<NetworkStateManager> networkStateProvider,
      Provider<ScheduleService> ticketsServiceProvider) {
    // Checked only when assertions are on; with them off a null provider passes here and the
    // failure moves to the first createInstance call.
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
  public TicketsByDateLoader get() {
    return createInstance();
  }

  /**
   * Each call produces a separate loader. Because that loader reads its event and date from its
   * own view, two instances can request different schedules.
   */
  public TicketsByDateLoader createInstance() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new TicketsByDateLoader(sessionProvider.get(), geoProvider.get(), networkStateProvider.get(),
            ticketsServiceProvider.get()));
  }

  /**
   * Forwards its arguments in the same order the constructor takes them.
   */
  public static Factory<TicketsByDateLoader> create(
      MembersInjector<TicketsByDateLoader> membersInjector,
      Provider<SessionManager> sessionProvider,
      Provider<CityRepository> geoProvider,
      Provider<NetworkStateManager> networkStateProvider,
      Provider<ScheduleService> ticketsServiceProvider) {
    return new TicketsByDateLoaderFactory(membersInjector, sessionProvider, geoProvider,
        networkStateProvider, ticketsServiceProvider);
  }
}
