/*
 * Creates a new TheatreScheduleRepository for each get call. It reads one value from each of the
 * six providers, constructs the repository and then runs the members injector on it. The
 * constructor stores the injector and providers, and create is a static wrapper around it. No
 * instance is remembered between calls, so each get gives a separate repository.
 */
package ru.rambler.popcorn.sdk.data.schedule.venue;

import ru.rambler.popcorn.sdk.data.api.ApiService;

public final class TheatreScheduleRepositoryFactory implements dagger.internal.Factory<TheatreScheduleRepository> {
  private final dagger.MembersInjector<TheatreScheduleRepository> membersInjector;
  private final javax.inject.Provider<ApiService> apiService;
  private final javax.inject.Provider<ru.rambler.buyticket.api.RetryHandlerProvider> buyTicketApi;
  private final javax.inject.Provider<ru.rambler.popcorn.sdk.domain.data.CacheStore> dataCache;
  private final javax.inject.Provider<ru.rambler.popcorn.sdk.data.mapper.session.SessionListMapper> mapperProvider;
  private final javax.inject.Provider<ru.rambler.popcorn.sdk.data.location.repository.CityLocator> scheduleStore;
  private final javax.inject.Provider<ru.rambler.buyticket.api.networkstate.NetworkStateManager> networkState;

  public TheatreScheduleRepositoryFactory(dagger.MembersInjector<TheatreScheduleRepository> membersInjector, javax.inject.Provider<ApiService> apiService, javax.inject.Provider<ru.rambler.buyticket.api.RetryHandlerProvider> buyTicketApi, javax.inject.Provider<ru.rambler.popcorn.sdk.domain.data.CacheStore> dataCache, javax.inject.Provider<ru.rambler.popcorn.sdk.data.mapper.session.SessionListMapper> mapperProvider, javax.inject.Provider<ru.rambler.popcorn.sdk.data.location.repository.CityLocator> scheduleStore, javax.inject.Provider<ru.rambler.buyticket.api.networkstate.NetworkStateManager> networkState) {  
    // With assertions disabled these checks are skipped, and a null provider only fails once
    // newInstance calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiService != null;
    this.apiService = apiService;
    assert buyTicketApi != null;
    this.buyTicketApi = buyTicketApi;
    assert dataCache != null;
    this.dataCache = dataCache;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert scheduleStore != null;
    this.scheduleStore = scheduleStore;
    assert networkState != null;
    this.networkState = networkState;
  }

  @Override
  public TheatreScheduleRepository get() {
    // Forwards to newInstance so the Provider interface and a direct call construct the same way.
    return newInstance();
  }

  public TheatreScheduleRepository newInstance() {
    // Values are passed in TheatreScheduleRepository's constructor order: api, retry handler
    // provider, cache, mapper, city locator, network state. The members injector then processes
    // the built object before it is returned.
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new TheatreScheduleRepository(apiService.get(), buyTicketApi.get(), dataCache.get(), mapperProvider.get(), scheduleStore.get(), networkState.get()));
  }

  /**
   * Static convenience method that only calls the constructor and exposes the factory through its
   * interface.
   */
  public static dagger.internal.Factory<TheatreScheduleRepository> create(dagger.MembersInjector<TheatreScheduleRepository> membersInjector, javax.inject.Provider<ApiService> apiService, javax.inject.Provider<ru.rambler.buyticket.api.RetryHandlerProvider> buyTicketApi, javax.inject.Provider<ru.rambler.popcorn.sdk.domain.data.CacheStore> dataCache, javax.inject.Provider<ru.rambler.popcorn.sdk.data.mapper.session.SessionListMapper> mapperProvider, javax.inject.Provider<ru.rambler.popcorn.sdk.data.location.repository.CityLocator> scheduleStore, javax.inject.Provider<ru.rambler.buyticket.api.networkstate.NetworkStateManager> networkState) {  
      return new TheatreScheduleRepositoryFactory(membersInjector, apiService, buyTicketApi, dataCache, mapperProvider, scheduleStore, networkState);
  }
}
