/*
 * Produces CachedTicketsPresenterV2 objects for the dagger graph. It stores a members injector and
 * a provider per constructor argument. On each request it pulls one value from every provider,
 * constructs the presenter and then runs member injection on the new object. The constructor, the
 * static create method and get all lead to that single creation method.
 */
package ru.rambler.kassa.sdk.providers;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.api.services.impl.ScheduleService;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.ui3.SessionManager;

public final class CachedTicketsPresenterV2Factory implements dagger.internal.Factory {
    private final dagger.MembersInjector<CachedTicketsPresenterV2> membersInjector;
    private final javax.inject.Provider<SessionManager> contextProvider;
    private final javax.inject.Provider<CityRepository> locationSettingsProvider;
    private final javax.inject.Provider<NetworkStateManager> networkStateProvider;
    private final javax.inject.Provider<ScheduleService> ticketServiceProvider;

    public CachedTicketsPresenterV2Factory(
            dagger.MembersInjector<CachedTicketsPresenterV2> membersInjector,
            javax.inject.Provider<SessionManager> contextProvider,
            javax.inject.Provider<CityRepository> locationSettingsProvider,
            javax.inject.Provider<NetworkStateManager> networkStateProvider,
            javax.inject.Provider<ScheduleService> ticketServiceProvider) {  
    // The asserts have effect only when the JVM runs with assertions enabled. Otherwise null
    // arguments are stored and surface as a NullPointerException once a presenter is created.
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
     * The raw Factory interface forces an Object return. Callers needing CachedTicketsPresenterV2
     * itself call the typed method below.
     */
    @Override
    public Object get() {  
    return createCachedTicketsPresenterV2();
  }

  /**
   * Constructor arguments are resolved first, then member injection completes the object. Fields
   * filled by the injector are therefore not available inside the constructor.
   */
  public CachedTicketsPresenterV2 createCachedTicketsPresenterV2() {
    return dagger.internal.MembersInjectors.injectMembers(membersInjector,
        new CachedTicketsPresenterV2(
            contextProvider.get(),
            locationSettingsProvider.get(),
            networkStateProvider.get(),
            ticketServiceProvider.get()));
  }

  /**
   * Static factory method that wraps the constructor and returns the result typed as
   * Factory<CachedTicketsPresenterV2>.
   */
  public static dagger.internal.Factory<CachedTicketsPresenterV2> create(
      dagger.MembersInjector<CachedTicketsPresenterV2> membersInjector,
      javax.inject.Provider<SessionManager> contextProvider,
      javax.inject.Provider<CityRepository> locationSettingsProvider,
      javax.inject.Provider<NetworkStateManager> networkStateProvider,
      javax.inject.Provider<ScheduleService> ticketServiceProvider) {  
    return new CachedTicketsPresenterV2Factory(membersInjector, contextProvider, locationSettingsProvider, networkStateProvider, ticketServiceProvider);
  }
}
