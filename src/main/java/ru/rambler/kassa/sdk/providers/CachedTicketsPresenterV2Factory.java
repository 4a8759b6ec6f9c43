package ru.rambler.kassa.sdk.providers;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.api.services.impl.ScheduleService;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.ui3.SessionManager;

/**
 * Builds a CachedTicketsPresenterV2 from its providers and then runs the members injector on it.
 */
public final class CachedTicketsPresenterV2Factory implements b.a.b_2 {
    private final b.a_2<CachedTicketsPresenterV2> membersInjector;
    private final javax.a.a_2<SessionManager> contextProvider;
    private final javax.a.a_2<CityRepository> locationSettingsProvider;
    private final javax.a.a_2<NetworkStateManager> networkStateProvider;
    private final javax.a.a_2<ScheduleService> ticketServiceProvider;

    public CachedTicketsPresenterV2Factory(
            b.a_2<CachedTicketsPresenterV2> membersInjector,
            javax.a.a_2<SessionManager> contextProvider,
            javax.a.a_2<CityRepository> locationSettingsProvider,
            javax.a.a_2<NetworkStateManager> networkStateProvider,
            javax.a.a_2<ScheduleService> ticketServiceProvider) {  
    // Null checks apply only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert locationSettingsProvider != null;
    this.locationSettingsProvider = locationSettingsProvider;
    assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;
    assert ticketServiceProvider != null;
    this.ticketServiceProvider = ticketServiceProvider;
  }

    /**
     * Untyped entry point that delegates to the typed creation method.
     */
    @Override
    public Object a() {  
    return createCachedTicketsPresenterV2();
  }

  /**
   * Each call builds a new presenter from fresh provider values.
   */
  public CachedTicketsPresenterV2 createCachedTicketsPresenterV2() {
    return b.a.c_2.a(membersInjector,
        new CachedTicketsPresenterV2(
            contextProvider.a(),
            locationSettingsProvider.a(),
            networkStateProvider.a(),
            ticketServiceProvider.a()));
  }

  /**
   * Static entry used to register this factory; it adds nothing beyond the constructor.
   */
  public static b.a.b_2<CachedTicketsPresenterV2> create(
      b.a_2<CachedTicketsPresenterV2> membersInjector,
      javax.a.a_2<SessionManager> contextProvider,
      javax.a.a_2<CityRepository> locationSettingsProvider,
      javax.a.a_2<NetworkStateManager> networkStateProvider,
      javax.a.a_2<ScheduleService> ticketServiceProvider) {  
    return new CachedTicketsPresenterV2Factory(membersInjector, contextProvider, locationSettingsProvider, networkStateProvider, ticketServiceProvider);
  }
}
