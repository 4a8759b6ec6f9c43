package ru.rambler.popcorn.sdk.data.featured;

import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.popcorn.sdk.data.api.ApiService;
import ru.rambler.popcorn.sdk.data.location.repository.CityLocator;
import ru.rambler.popcorn.sdk.data.mapper.catalog.ItemListMapper;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;

/**
 * Builds a new FeaturedRemoteRepository on each get(), resolving every dependency from its
 * provider at that moment.
 */
public final class FeaturedRemoteRepositoryFactory implements b.a.b_2<FeaturedRemoteRepository> {
  private final javax.a.a_2<ApiService> apiServiceProvider;

  private final javax.a.a_2<CityLocator> locationProvider;

  private final javax.a.a_2<NetworkStateManager> networkStateProvider;

  private final javax.a.a_2<ItemListMapper> mapperProvider;

  private final javax.a.a_2<CacheStore> cacheStoreProvider;

  private final javax.a.a_2<RetryHandlerProvider> schedulerProvider;

  /**
   * Parameter order must match the constructor of FeaturedRemoteRepository; providers of the same
   * type would compile if swapped but wire the wrong instance.
   */
  public FeaturedRemoteRepositoryFactory(
      javax.a.a_2<ApiService> apiServiceProvider,
      javax.a.a_2<CityLocator> locationProvider,
      javax.a.a_2<NetworkStateManager> networkStateProvider,
      javax.a.a_2<ItemListMapper> mapperProvider,
      javax.a.a_2<CacheStore> cacheStoreProvider,
      javax.a.a_2<RetryHandlerProvider> schedulerProvider) {
    // Assertions catch a null provider at construction only when enabled; otherwise the fault
    // surfaces when get() dereferences it.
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

  @Override
  public FeaturedRemoteRepository a() {
    return get();
  }

  /**
   * Providers are asked in constructor order each time, so a provider that returns new instances
   * gives each repository its own.
   */
  public FeaturedRemoteRepository get() {
    return new FeaturedRemoteRepository(
        apiServiceProvider.a(),
        locationProvider.a(),
        networkStateProvider.a(),
        mapperProvider.a(),
        cacheStoreProvider.a(),
        schedulerProvider.a());
  }

  /**
   * Static entry point mirroring the constructor's argument order.
   */
  public static b.a.b_2<FeaturedRemoteRepository> create(
      javax.a.a_2<ApiService> apiServiceProvider,
      javax.a.a_2<CityLocator> locationProvider,
      javax.a.a_2<NetworkStateManager> networkStateProvider,
      javax.a.a_2<ItemListMapper> mapperProvider,
      javax.a.a_2<CacheStore> cacheStoreProvider,
      javax.a.a_2<RetryHandlerProvider> schedulerProvider) {
    return new FeaturedRemoteRepositoryFactory(
        apiServiceProvider,
        locationProvider,
        networkStateProvider,
        mapperProvider,
        cacheStoreProvider,
        schedulerProvider);
  }
}
