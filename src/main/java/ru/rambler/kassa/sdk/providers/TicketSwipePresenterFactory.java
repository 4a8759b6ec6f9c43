/*
 * Creates TicketSwipePresenter objects for dependency injection. It keeps a members injector plus
 * providers for the session, city repository, network state, ticket service and ticket DAO. A
 * creation request takes one value from each provider, calls the presenter constructor with them
 * in that order and then runs member injection on the result. get and the static create method
 * both route into this creation path.
 */
package ru.rambler.kassa.sdk.providers;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.api.services.impl.TicketService;
import ru.rambler.kassa.sdk.database.dao.TicketDao;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.ui3.SessionManager;

public final class TicketSwipePresenterFactory implements dagger.internal.Factory {
    private final dagger.MembersInjector<TicketSwipePresenter> membersInjector;
    private final javax.inject.Provider<SessionManager> contextProvider;
    private final javax.inject.Provider<CityRepository> locationSettingsProvider;
    private final javax.inject.Provider<NetworkStateManager> networkStateProvider;
    private final javax.inject.Provider<TicketService> ticketApiProvider;
    private final javax.inject.Provider<TicketDao> ticketDaoProvider;

    public TicketSwipePresenterFactory(
            dagger.MembersInjector<TicketSwipePresenter> membersInjector,
            javax.inject.Provider<SessionManager> contextProvider,
            javax.inject.Provider<CityRepository> locationSettingsProvider,
            javax.inject.Provider<NetworkStateManager> networkStateProvider,
            javax.inject.Provider<TicketService> ticketApiProvider,
            javax.inject.Provider<TicketDao> ticketDaoProvider) {  
    // Null checks here depend on the JVM running with assertions enabled. When they are off, a
    // null provider is kept and only fails, with a NullPointerException, during
    // createTicketSwipePresenter.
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
     * Implements the raw Factory interface, hence the Object return type. Use
     * createTicketSwipePresenter for a typed result.
     */
    @Override
    public Object get() {  
    return createTicketSwipePresenter();
  }

  /**
   * Constructor arguments are resolved from the providers first, and member injection is applied
   * to the completed object afterwards. The presenter's constructor therefore cannot rely on
   * member-injected fields.
   */
  public TicketSwipePresenter createTicketSwipePresenter() {
    return dagger.internal.MembersInjectors.injectMembers(membersInjector,
        new TicketSwipePresenter(
            contextProvider.get(),
            locationSettingsProvider.get(),
            networkStateProvider.get(),
            ticketApiProvider.get(),
            ticketDaoProvider.get()));
  }

  /**
   * Static entry point that builds the factory exactly as the constructor does and returns it
   * typed as Factory<TicketSwipePresenter>.
   */
  public static dagger.internal.Factory<TicketSwipePresenter> create(
      dagger.MembersInjector<TicketSwipePresenter> membersInjector,
      javax.inject.Provider<SessionManager> contextProvider,
      javax.inject.Provider<CityRepository> locationSettingsProvider,
      javax.inject.Provider<NetworkStateManager> networkStateProvider,
      javax.inject.Provider<TicketService> ticketApiProvider,
      javax.inject.Provider<TicketDao> ticketDaoProvider) {  
    return new TicketSwipePresenterFactory(membersInjector, contextProvider, locationSettingsProvider, networkStateProvider, ticketApiProvider, ticketDaoProvider);
  }
}
