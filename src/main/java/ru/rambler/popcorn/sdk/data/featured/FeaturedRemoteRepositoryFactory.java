/*
 * Builds FeaturedRemoteRepository instances for dagger from six javax.inject providers, one per
 * constructor argument. Either the constructor or the static create method stores the providers.
 * Each get call then reads every provider again and passes the values in the repository
 * constructor's order: api service, locator, network state, mapper, cache store, retry handler
 * provider.
 */
package ru.rambler.popcorn.sdk.data.featured;

import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.popcorn.sdk.data.api.ApiService;
import ru.rambler.popcorn.sdk.data.location.repository.CityLocator;
import ru.rambler.popcorn.sdk.data.mapper.catalog.ItemListMapper;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;

public final class FeaturedRemoteRepositoryFactory implements dagger.internal.Factory<FeaturedRemoteRepository> {
  private final javax.inject.Provider<ApiService> apiServiceProvider;

  private final javax.inject.Provider<CityLocator> locationProvider;

  private final javax.inject.Provider<NetworkStateManager> networkStateProvider;

  private final javax.inject.Provider<ItemListMapper> mapperProvider;

  private final javax.inject.Provider<CacheStore> cacheStoreProvider;

  private final javax.inject.Provider<RetryHandlerProvider> schedulerProvider;

  public FeaturedRemoteRepositoryFactory(
      javax.inject.Provider<ApiService> apiServiceProvider,
      javax.inject.Provider<CityLocator> locationProvider,
      javax.inject.Provider<NetworkStateManager> networkStateProvider,
      javax.inject.Provider<ItemListMapper> mapperProvider,
      javax.inject.Provider<CacheStore> cacheStoreProvider,
      javax.inject.Provider<RetryHandlerProvider> schedulerProvider) {
    // These null checks run only when Java assertions are enabled. With assertions off, a null
    // provider is stored silently and throws NullPointerException on the first get call.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert cacheStoreProvider != null;
    this.cacheStoreProvider = cacheStoreProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Returns a new repository on every call and calls each provider's get once per call. Whether
   * two repositories share a CacheStore or ApiService depends on what those providers hand back,
   * not on this factory. The argument order must stay in step with the FeaturedRemoteRepository
   * constructor.
   */
  public FeaturedRemoteRepository get() {
    return new FeaturedRemoteRepository(
        apiServiceProvider.get(),
        locationProvider.get(),
        networkStateProvider.get(),
        mapperProvider.get(),
        cacheStoreProvider.get(),
        schedulerProvider.get());
  }

  /**
   * Only wraps the constructor and returns the factory under the dagger.internal.Factory type, so
   * callers depend on the interface rather than this class.
   */
  public static dagger.internal.Factory<FeaturedRemoteRepository> create(
      javax.inject.Provider<ApiService> apiServiceProvider,
      javax.inject.Provider<CityLocator> locationProvider,
      javax.inject.Provider<NetworkStateManager> networkStateProvider,
      javax.inject.Provider<ItemListMapper> mapperProvider,
      javax.inject.Provider<CacheStore> cacheStoreProvider,
      javax.inject.Provider<RetryHandlerProvider> schedulerProvider) {
    return new FeaturedRemoteRepositoryFactory(
        apiServiceProvider,
        locationProvider,
        networkStateProvider,
        mapperProvider,
        cacheStoreProvider,
        schedulerProvider);
  }
}
