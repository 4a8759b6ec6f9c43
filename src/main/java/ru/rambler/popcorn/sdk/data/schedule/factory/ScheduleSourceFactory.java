/*
 * Builds a new PerformanceScheduleRepository on every request. It pulls one value from each of six
 * providers, passes them to the constructor and then runs the members injector over the built
 * object. The constructor only stores the injector and the providers, get and newInstance do the
 * work, and create is a static shortcut to the constructor. Nothing is cached here, so two get
 * calls return two distinct repositories, each holding whatever its providers hand out at that
 * moment.
 */
package ru.rambler.popcorn.sdk.data.schedule.factory;

import ru.rambler.popcorn.sdk.data.api.ApiService;

public final class ScheduleSourceFactory implements dagger.internal.Factory<PerformanceScheduleRepository> {
  private final dagger.MembersInjector<PerformanceScheduleRepository> membersInjector;
  private final javax.inject.Provider<ApiService> apiService;
  private final javax.inject.Provider<ru.rambler.buyticket.api.RetryHandlerProvider> buyTicketApi;
  private final javax.inject.Provider<ru.rambler.popcorn.sdk.domain.data.CacheStore> dataCache;
  private final javax.inject.Provider<ru.rambler.popcorn.sdk.data.location.repository.CityLocator> scheduleStore;
  private final javax.inject.Provider<ru.rambler.buyticket.api.networkstate.NetworkStateManager> networkState;
  private final javax.inject.Provider<ru.rambler.popcorn.sdk.data.mapper.session.SessionGroupMapper> mapperProvider;

  public ScheduleSourceFactory(dagger.MembersInjector<PerformanceScheduleRepository> membersInjector, javax.inject.Provider<ApiService> apiService, javax.inject.Provider<ru.rambler.buyticket.api.RetryHandlerProvider> buyTicketApi, javax.inject.Provider<ru.rambler.popcorn.sdk.domain.data.CacheStore> dataCache, javax.inject.Provider<ru.rambler.popcorn.sdk.data.location.repository.CityLocator> scheduleStore, javax.inject.Provider<ru.rambler.buyticket.api.networkstate.NetworkStateManager> networkState, javax.inject.Provider<ru.rambler.popcorn.sdk.data.mapper.session.SessionGroupMapper> mapperProvider) {  
    // These null checks run only when the JVM has assertions enabled; without them a null provider
    // is stored silently and only fails at the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiService != null;
    this.apiService = apiService;
    assert buyTicketApi != null;
    this.buyTicketApi = buyTicketApi;
    assert dataCache != null;
    this.dataCache = dataCache;
    assert scheduleStore != null;
    this.scheduleStore = scheduleStore;
    assert networkState != null;
    this.networkState = networkState;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public PerformanceScheduleRepository get() {
    // Delegates straight to newInstance, so the Provider contract and a direct call build the
    // object the same way.
    return newInstance();
  }

  public PerformanceScheduleRepository newInstance() {
    // Each provider is queried once per call, in the repository constructor's parameter order with
    // the session group mapper last, so changing that signature means changing this call. Members
    // injection runs on the finished object, after construction.
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new PerformanceScheduleRepository(apiService.get(), buyTicketApi.get(), dataCache.get(), scheduleStore.get(), networkState.get(), mapperProvider.get()));
  }

  /**
   * Static entry point that returns the factory typed as its interface and adds nothing beyond the
   * constructor.
   */
  public static dagger.internal.Factory<PerformanceScheduleRepository> create(dagger.MembersInjector<PerformanceScheduleRepository> membersInjector, javax.inject.Provider<ApiService> apiService, javax.inject.Provider<ru.rambler.buyticket.api.RetryHandlerProvider> buyTicketApi, javax.inject.Provider<ru.rambler.popcorn.sdk.domain.data.CacheStore> dataCache, javax.inject.Provider<ru.rambler.popcorn.sdk.data.location.repository.CityLocator> scheduleStore, javax.inject.Provider<ru.rambler.buyticket.api.networkstate.NetworkStateManager> networkState, javax.inject.Provider<ru.rambler.popcorn.sdk.data.mapper.session.SessionGroupMapper> mapperProvider) {  
      return new ScheduleSourceFactory(membersInjector, apiService, buyTicketApi, dataCache, scheduleStore, networkState, mapperProvider);
  }
}
