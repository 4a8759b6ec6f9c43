package ru.rambler.kassa.sdk.api.services.impl;

/**
 * Builds EventRepository instances for dagger from five stored providers. Each get() resolves all
 * five again and constructs a new repository. The static create method only wraps the providers,
 * so nothing is resolved until a repository is requested. There is no state beyond the final
 * provider fields.
 */
public final   class EventRepositoryFactory implements dagger.internal.Factory<ru.rambler.kassa.sdk.api.services.impl.EventRepository>  {
  private final javax.inject.Provider<ru.rambler.kassa.sdk.api.services.ApiService> apiService;

  private final javax.inject.Provider<ru.rambler.kassa.sdk.domain.mapper.DtoMapper> sectionMapper;

  private final javax.inject.Provider<ru.rambler.buyticket.api.RetryHandlerProvider> scheduler;

  private final javax.inject.Provider<ru.rambler.kassa.sdk.geo.location.CityLocator> locationProvider;

  private final javax.inject.Provider<ru.rambler.buyticket.api.networkstate.NetworkStateManager> networkState;

  public   EventRepositoryFactory(
       javax.inject.Provider<ru.rambler.kassa.sdk.api.services.ApiService> apiService, 
       javax.inject.Provider<ru.rambler.kassa.sdk.domain.mapper.DtoMapper> sectionMapper, 
       javax.inject.Provider<ru.rambler.buyticket.api.RetryHandlerProvider> scheduler, 
       javax.inject.Provider<ru.rambler.kassa.sdk.geo.location.CityLocator> locationProvider, 
       javax.inject.Provider<ru.rambler.buyticket.api.networkstate.NetworkStateManager> networkState) {
    // These checks take effect only when the JVM runs with assertions enabled. Otherwise a null
    // provider fails later, in createRepository, with a NullPointerException.
    assert apiService != null;
    this.apiService = apiService;
    assert sectionMapper != null;
    this.sectionMapper = sectionMapper;
    assert scheduler != null;
    this.scheduler = scheduler;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert networkState != null;
    this.networkState = networkState;
  }

  /**
   * Resolves the providers in field order and passes them in the EventRepository constructor's
   * order: API service, mapper, retry handler provider, city locator, network state. If a provider
   * throws, no repository is built.
   */
  public   EventRepository createRepository() {  
    return new EventRepository(
      apiService.get(), 
      sectionMapper.get(), 
      scheduler.get(), 
      locationProvider.get(), 
      networkState.get());
  }

  /**
   * Only wraps the providers; none is resolved here.
   */
  public static dagger.internal.Factory<ru.rambler.kassa.sdk.api.services.impl.EventRepository> create(
      javax.inject.Provider<ru.rambler.kassa.sdk.api.services.ApiService> apiService, 
      javax.inject.Provider<ru.rambler.kassa.sdk.domain.mapper.DtoMapper> sectionMapper, 
      javax.inject.Provider<ru.rambler.buyticket.api.RetryHandlerProvider> scheduler, 
      javax.inject.Provider<ru.rambler.kassa.sdk.geo.location.CityLocator> locationProvider, 
      javax.inject.Provider<ru.rambler.buyticket.api.networkstate.NetworkStateManager> networkState) {  
    return new ru.rambler.kassa.sdk.api.services.impl.EventRepositoryFactory(
      apiService, 
      sectionMapper, 
      scheduler, 
      locationProvider, 
      networkState);
  }

  @Override public EventRepository get() {  
    return createRepository();
  }
}
