/*
 * Dagger-style factory that builds a new LocationEventsRepository from seven providers on each
 * get().
 */
package ru.rambler.popcorn.sdk.data.events;

import javax.inject.Provider;

import dagger.internal.Factory;
import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.popcorn.sdk.data.api.ApiService;
import ru.rambler.popcorn.sdk.data.location.repository.CityLocator;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.data.mapper.section.BookingMapper;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;

public final class LocationEventsRepositoryFactory implements Factory {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CityLocator> locationSourceProvider;

  private final Provider<BookingMapper> eventMapperProvider;

  private final Provider<CityRepository> radiusSourceProvider;

  private final Provider<NetworkStateManager> networkStateProvider;

  private final Provider<CacheStore> cacheStorageProvider;

  private final Provider<RetryHandlerProvider> schedulerProvider;

  public LocationEventsRepositoryFactory(
      Provider<ApiService> apiServiceProvider,
      Provider<CityLocator> locationSourceProvider,
      Provider<BookingMapper> eventMapperProvider,
      Provider<CityRepository> radiusSourceProvider,
      Provider<NetworkStateManager> networkStateProvider,
      Provider<CacheStore> cacheStorageProvider,
      Provider<RetryHandlerProvider> schedulerProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails with NullPointerException only when get() calls it.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert locationSourceProvider != null;
    this.locationSourceProvider = locationSourceProvider;
    assert eventMapperProvider != null;
    this.eventMapperProvider = eventMapperProvider;
    assert radiusSourceProvider != null;
    this.radiusSourceProvider = radiusSourceProvider;
    assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;
    assert cacheStorageProvider != null;
    this.cacheStorageProvider = cacheStorageProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public LocationEventsRepository get() {
    // Every call builds a separate repository and asks each of the seven providers again, so
    // whether the cache or API instances are shared depends on those providers. The argument order
    // matches the constructor, and the types differ, so a mismatch does not compile.
    return new LocationEventsRepository(
        apiServiceProvider.get(),
        locationSourceProvider.get(),
        eventMapperProvider.get(),
        radiusSourceProvider.get(),
        networkStateProvider.get(),
        cacheStorageProvider.get(),
        schedulerProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor but returns the factory typed for
   * LocationEventsRepository.
   */
  public static Factory<LocationEventsRepository> create(
      Provider<ApiService> apiServiceProvider,
      Provider<CityLocator> locationSourceProvider,
      Provider<BookingMapper> eventMapperProvider,
      Provider<CityRepository> radiusSourceProvider,
      Provider<NetworkStateManager> networkStateProvider,
      Provider<CacheStore> cacheStorageProvider,
      Provider<RetryHandlerProvider> schedulerProvider) {
    return new LocationEventsRepositoryFactory(
        apiServiceProvider,
        locationSourceProvider,
        eventMapperProvider,
        radiusSourceProvider,
        networkStateProvider,
        cacheStorageProvider,
        schedulerProvider);
  }
}
