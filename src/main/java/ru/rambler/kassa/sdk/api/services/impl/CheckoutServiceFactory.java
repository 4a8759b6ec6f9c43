/*
 * Builds TicketService instances for dagger from eight providers that are stored at construction.
 * Each request through get() or createService resolves every provider and passes the results to a
 * new TicketService. The static create method only wraps the providers, so no dependency is looked
 * up until a TicketService is asked for. After construction the factory holds no state beyond the
 * eight final provider fields.
 */
package ru.rambler.kassa.sdk.api.services.impl;

public final   class CheckoutServiceFactory implements dagger.internal.Factory<ru.rambler.kassa.sdk.api.services.impl.TicketService>  {
  /**
   * Providers are stored rather than their values, so each TicketService is built from what the
   * providers return at that moment. Each field's declared type, not its name, decides which
   * constructor argument it fills.
   */
  private final javax.inject.Provider<ru.rambler.kassa.sdk.database.dao.PlaceDao> sessionDaoProvider;

  private final javax.inject.Provider<ru.rambler.kassa.sdk.database.dao.EventDao> sectionDaoProvider;

  private final javax.inject.Provider<ru.rambler.kassa.sdk.database.dao.TicketDao> eventDaoProvider;

  private final javax.inject.Provider<ru.rambler.kassa.sdk.api.services.ApiService> apiServiceProvider;

  private final javax.inject.Provider<ru.rambler.kassa.sdk.domain.mapper.DtoMapper> domainMapperProvider;

  private final javax.inject.Provider<ru.rambler.buyticket.api.RetryHandlerProvider> schedulerProvider;

  private final javax.inject.Provider<ru.rambler.kassa.sdk.database.DatabaseHelper> databaseHelperProvider;

  private final javax.inject.Provider<ru.rambler.buyticket.api.networkstate.NetworkStateManager> networkStateProvider;

  public   CheckoutServiceFactory(
       javax.inject.Provider<ru.rambler.kassa.sdk.database.dao.PlaceDao> sessionDaoProvider, 
       javax.inject.Provider<ru.rambler.kassa.sdk.database.dao.EventDao> sectionDaoProvider, 
       javax.inject.Provider<ru.rambler.kassa.sdk.database.dao.TicketDao> eventDaoProvider, 
       javax.inject.Provider<ru.rambler.kassa.sdk.api.services.ApiService> apiServiceProvider, 
       javax.inject.Provider<ru.rambler.kassa.sdk.domain.mapper.DtoMapper> domainMapperProvider, 
       javax.inject.Provider<ru.rambler.buyticket.api.RetryHandlerProvider> schedulerProvider, 
       javax.inject.Provider<ru.rambler.kassa.sdk.database.DatabaseHelper> databaseHelperProvider, 
       javax.inject.Provider<ru.rambler.buyticket.api.networkstate.NetworkStateManager> networkStateProvider) {
    // These checks run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored silently and fails later with a NullPointerException inside createService.
    assert sessionDaoProvider != null;
    this.sessionDaoProvider = sessionDaoProvider;
    assert sectionDaoProvider != null;
    this.sectionDaoProvider = sectionDaoProvider;
    assert eventDaoProvider != null;
    this.eventDaoProvider = eventDaoProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert domainMapperProvider != null;
    this.domainMapperProvider = domainMapperProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert databaseHelperProvider != null;
    this.databaseHelperProvider = databaseHelperProvider;
    assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;
  }

  /**
   * Calls get() on the providers left to right in argument order and hands the results straight to
   * the TicketService constructor. If any provider throws, no TicketService is built and the
   * exception reaches the caller.
   */
  public   TicketService createService() {  
    return new TicketService(
      sessionDaoProvider.get(), 
      sectionDaoProvider.get(), 
      eventDaoProvider.get(), 
      apiServiceProvider.get(), 
      domainMapperProvider.get(), 
      schedulerProvider.get(), 
      databaseHelperProvider.get(), 
      networkStateProvider.get());
  }

  /**
   * Static entry point that wraps the eight providers; it returns the factory typed as dagger.internal.Factory, so
   * callers see only a().
   */
  public static dagger.internal.Factory<ru.rambler.kassa.sdk.api.services.impl.TicketService> create(
      javax.inject.Provider<ru.rambler.kassa.sdk.database.dao.PlaceDao> sessionDaoProvider, 
      javax.inject.Provider<ru.rambler.kassa.sdk.database.dao.EventDao> sectionDaoProvider, 
      javax.inject.Provider<ru.rambler.kassa.sdk.database.dao.TicketDao> eventDaoProvider, 
      javax.inject.Provider<ru.rambler.kassa.sdk.api.services.ApiService> apiServiceProvider, 
      javax.inject.Provider<ru.rambler.kassa.sdk.domain.mapper.DtoMapper> domainMapperProvider, 
      javax.inject.Provider<ru.rambler.buyticket.api.RetryHandlerProvider> schedulerProvider, 
      javax.inject.Provider<ru.rambler.kassa.sdk.database.DatabaseHelper> databaseHelperProvider, 
      javax.inject.Provider<ru.rambler.buyticket.api.networkstate.NetworkStateManager> networkStateProvider) {  
    // Nothing is resolved here: the same provider objects are passed on unchanged, so a provider
    // swapped later by the caller is not seen by this factory.
    return new ru.rambler.kassa.sdk.api.services.impl.CheckoutServiceFactory(
      sessionDaoProvider, 
      sectionDaoProvider, 
      eventDaoProvider, 
      apiServiceProvider, 
      domainMapperProvider, 
      schedulerProvider, 
      databaseHelperProvider, 
      networkStateProvider);
  }

  /**
   * Delegates to createService, so every get() call yields a fresh TicketService.
   */
  @Override public TicketService get() {  
    return createService();
  }
}
