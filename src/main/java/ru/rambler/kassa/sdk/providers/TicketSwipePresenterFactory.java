package ru.rambler.kassa.sdk.providers;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.api.services.impl.TicketService;
import ru.rambler.kassa.sdk.database.dao.TicketDao;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.ui3.SessionManager;

/**
 * Builds a TicketSwipePresenter from its providers and then runs the members injector on it.
 */
public final class TicketSwipePresenterFactory implements b.a.b_2 {
    private final b.a_2<TicketSwipePresenter> membersInjector;
    private final javax.a.a_2<SessionManager> contextProvider;
    private final javax.a.a_2<CityRepository> locationSettingsProvider;
    private final javax.a.a_2<NetworkStateManager> networkStateProvider;
    private final javax.a.a_2<TicketService> ticketApiProvider;
    private final javax.a.a_2<TicketDao> ticketDaoProvider;

    public TicketSwipePresenterFactory(
            b.a_2<TicketSwipePresenter> membersInjector,
            javax.a.a_2<SessionManager> contextProvider,
            javax.a.a_2<CityRepository> locationSettingsProvider,
            javax.a.a_2<NetworkStateManager> networkStateProvider,
            javax.a.a_2<TicketService> ticketApiProvider,
            javax.a.a_2<TicketDao> ticketDaoProvider) {  
    // Null checks apply only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert locationSettingsProvider != null;
    this.locationSettingsProvider = locationSettingsProvider;
    assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;
    assert ticketApiProvider != null;
    this.ticketApiProvider = ticketApiProvider;
    assert ticketDaoProvider != null;
    this.ticketDaoProvider = ticketDaoProvider;
  }

    /**
     * Untyped entry point that delegates to the typed creation method.
     */
    @Override
    public Object a() {  
    return createTicketSwipePresenter();
  }

  /**
   * Each call builds a new presenter from fresh provider values.
   */
  public TicketSwipePresenter createTicketSwipePresenter() {
    return b.a.c_2.a(membersInjector,
        new TicketSwipePresenter(
            contextProvider.a(),
            locationSettingsProvider.a(),
            networkStateProvider.a(),
            ticketApiProvider.a(),
            ticketDaoProvider.a()));
  }

  /**
   * Static entry used to register this factory; it adds nothing beyond the constructor.
   */
  public static b.a.b_2<TicketSwipePresenter> create(
      b.a_2<TicketSwipePresenter> membersInjector,
      javax.a.a_2<SessionManager> contextProvider,
      javax.a.a_2<CityRepository> locationSettingsProvider,
      javax.a.a_2<NetworkStateManager> networkStateProvider,
      javax.a.a_2<TicketService> ticketApiProvider,
      javax.a.a_2<TicketDao> ticketDaoProvider) {  
    return new TicketSwipePresenterFactory(membersInjector, contextProvider, locationSettingsProvider, networkStateProvider, ticketApiProvider, ticketDaoProvider);
  }
}
