/*
 * Builds an EventCardFetcherPrimary for Dagger by handing
 * DomainModule.provideEventCardFetcherPrimary one value from each of its four providers. Nothing
 * is created when the factory is constructed. Every get() asks all four providers again and calls
 * the module method again, and Preconditions.checkNotNull turns a null result into a
 * NullPointerException carrying the message shown.
 */
package ru.rambler.popcorn.sdk.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.data.schedule.cached.CachedScheduleRepository;
import ru.rambler.popcorn.sdk.data.schedule.factory.ConcertScheduleRepository;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.fetch.eventcard.EventCardFetcherPrimary;

public final class DomainModule_ProvideEventCardFetcherPrimaryFactory implements Factory<EventCardFetcherPrimary> {
  private final DomainModule module;
  /**
   * Provider fields follow the module method's parameter order: cached schedule repository,
   * concert schedule source, city repository, request cache.
   */
  private final Provider<CachedScheduleRepository> eventCardRepositoryProvider;
  private final Provider<ConcertScheduleRepository> sourceProvider;
  private final Provider<CityRepository> cityRepositoryProvider;
  private final Provider<RequestCache> requestCacheProvider;

  public DomainModule_ProvideEventCardFetcherPrimaryFactory(
      DomainModule module,
      Provider<CachedScheduleRepository> eventCardRepositoryProvider,
      Provider<ConcertScheduleRepository> sourceProvider,
      Provider<CityRepository> cityRepositoryProvider,
      Provider<RequestCache> requestCacheProvider) {
    this.module = module;
    this.eventCardRepositoryProvider = eventCardRepositoryProvider;
    this.sourceProvider = sourceProvider;
    this.cityRepositoryProvider = cityRepositoryProvider;
    this.requestCacheProvider = requestCacheProvider;
  }

  @Override
  public EventCardFetcherPrimary get() {
    // The providers are read left to right within one call, so a provider that builds a fresh
    // object per get() gives this fetcher its own instance; the factory keeps no reference to the
    // result.
    return Preconditions.checkNotNull(
        module.provideEventCardFetcherPrimary(
            eventCardRepositoryProvider.get(), sourceProvider.get(), cityRepositoryProvider.get(), requestCacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor; no provider is touched until get().
   */
  public static Factory<EventCardFetcherPrimary> create(
      DomainModule module,
      Provider<CachedScheduleRepository> eventCardRepositoryProvider,
      Provider<ConcertScheduleRepository> sourceProvider,
      Provider<CityRepository> cityRepositoryProvider,
      Provider<RequestCache> requestCacheProvider) {
    return new DomainModule_ProvideEventCardFetcherPrimaryFactory(
        module, eventCardRepositoryProvider, sourceProvider, cityRepositoryProvider, requestCacheProvider);
  }
}
