/*
 * Builds MoviesRemoteRepository instances for dagger from seven javax.inject providers, one per
 * constructor argument. Either the constructor or the static create method stores them. Each get
 * reads every provider again and passes the values in the repository constructor's order: api
 * service, mapper, locator, network state, city repository, cache store, retry handler provider.
 */
package ru.rambler.popcorn.sdk.data.movies;

import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.popcorn.sdk.data.api.ApiService;
import ru.rambler.popcorn.sdk.data.location.repository.CityLocator;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.data.mapper.section.BookingMapper;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;

public final class MoviesRemoteRepositoryFactory implements dagger.internal.Factory<MoviesRemoteRepository> {
  private final javax.inject.Provider<ApiService> apiServiceProvider;

  private final javax.inject.Provider<BookingMapper> mapperProvider;

  /**
   * Despite its name, this field holds the CityLocator provider; cityProvider supplies the
   * CityRepository.
   */
  private final javax.inject.Provider<CityLocator> locationProvider;

  private final javax.inject.Provider<NetworkStateManager> networkStateProvider;

  private final javax.inject.Provider<CityRepository> cityProvider;

  private final javax.inject.Provider<CacheStore> cacheStoreProvider;

  private final javax.inject.Provider<RetryHandlerProvider> schedulerProvider;

  public MoviesRemoteRepositoryFactory(
      javax.inject.Provider<ApiService> apiServiceProvider,
      javax.inject.Provider<BookingMapper> mapperProvider,
      javax.inject.Provider<CityLocator> locationProvider,
      javax.inject.Provider<NetworkStateManager> networkStateProvider,
      javax.inject.Provider<CityRepository> cityProvider,
      javax.inject.Provider<CacheStore> cacheStoreProvider,
      javax.inject.Provider<RetryHandlerProvider> schedulerProvider) {
    // These asserts run only when Java assertions are enabled. With them off, a null provider is
    // accepted here and throws NullPointerException when get calls it.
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

  /**
   * Builds a new repository on every call. Whether instances such as the CacheStore are shared
   * between repositories depends on what the providers return, not on this factory. The argument
   * order must stay in step with the MoviesRemoteRepository constructor.
   */
  public MoviesRemoteRepository get() {
    return new MoviesRemoteRepository(
        apiServiceProvider.get(),
        mapperProvider.get(),
        locationProvider.get(),
        networkStateProvider.get(),
        cityProvider.get(),
        cacheStoreProvider.get(),
        schedulerProvider.get());
  }

  /**
   * Only wraps the constructor and returns the factory under the dagger.internal.Factory type.
   */
  public static dagger.internal.Factory<MoviesRemoteRepository> create(
      javax.inject.Provider<ApiService> apiServiceProvider,
      javax.inject.Provider<BookingMapper> mapperProvider,
      javax.inject.Provider<CityLocator> locationProvider,
      javax.inject.Provider<NetworkStateManager> networkStateProvider,
      javax.inject.Provider<CityRepository> cityProvider,
      javax.inject.Provider<CacheStore> cacheStoreProvider,
      javax.inject.Provider<RetryHandlerProvider> schedulerProvider) {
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
