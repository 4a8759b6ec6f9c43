package ru.rambler.popcorn.sdk.data.movies;

import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.popcorn.sdk.data.api.ApiService;
import ru.rambler.popcorn.sdk.data.location.repository.CityLocator;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.data.mapper.section.BookingMapper;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;

/**
 * Builds a new MoviesRemoteRepository on each get(), resolving all seven dependencies from their
 * providers at that time.
 */
public final class MoviesRemoteRepositoryFactory implements b.a.b_2<MoviesRemoteRepository> {
  private final javax.a.a_2<ApiService> apiServiceProvider;

  private final javax.a.a_2<BookingMapper> mapperProvider;

  private final javax.a.a_2<CityLocator> locationProvider;

  private final javax.a.a_2<NetworkStateManager> networkStateProvider;

  private final javax.a.a_2<CityRepository> cityProvider;

  private final javax.a.a_2<CacheStore> cacheStoreProvider;

  private final javax.a.a_2<RetryHandlerProvider> schedulerProvider;

  /**
   * Parameter order must match the MoviesRemoteRepository constructor; it differs from the
   * featured factory, with the mapper second and the city repository before the cache store.
   */
  public MoviesRemoteRepositoryFactory(
      javax.a.a_2<ApiService> apiServiceProvider,
      javax.a.a_2<BookingMapper> mapperProvider,
      javax.a.a_2<CityLocator> locationProvider,
      javax.a.a_2<NetworkStateManager> networkStateProvider,
      javax.a.a_2<CityRepository> cityProvider,
      javax.a.a_2<CacheStore> cacheStoreProvider,
      javax.a.a_2<RetryHandlerProvider> schedulerProvider) {
    // Assertions reject null providers only when enabled; otherwise get() fails on first use.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;
    assert cityProvider != null;
    this.cityProvider = cityProvider;
    assert cacheStoreProvider != null;
    this.cacheStoreProvider = cacheStoreProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MoviesRemoteRepository a() {
    return get();
  }

  /**
   * Providers are queried in constructor order on every call.
   */
  public MoviesRemoteRepository get() {
    return new MoviesRemoteRepository(
        apiServiceProvider.a(),
        mapperProvider.a(),
        locationProvider.a(),
        networkStateProvider.a(),
        cityProvider.a(),
        cacheStoreProvider.a(),
        schedulerProvider.a());
  }

  /**
   * Static entry point that keeps the constructor's argument order.
   */
  public static b.a.b_2<MoviesRemoteRepository> create(
      javax.a.a_2<ApiService> apiServiceProvider,
      javax.a.a_2<BookingMapper> mapperProvider,
      javax.a.a_2<CityLocator> locationProvider,
      javax.a.a_2<NetworkStateManager> networkStateProvider,
      javax.a.a_2<CityRepository> cityProvider,
      javax.a.a_2<CacheStore> cacheStoreProvider,
      javax.a.a_2<RetryHandlerProvider> schedulerProvider) {
    return new MoviesRemoteRepositoryFactory(
        apiServiceProvider,
        mapperProvider,
        locationProvider,
        networkStateProvider,
        cityProvider,
        cacheStoreProvider,
        schedulerProvider);
  }
}
