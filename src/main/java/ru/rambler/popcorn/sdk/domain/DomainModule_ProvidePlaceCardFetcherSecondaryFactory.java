/*
 * Builds a PlaceCardFetcherSecondary for Dagger from three providers (schedule list repository,
 * concert hall schedule source, request cache) via DomainModule.providePlaceCardFetcherSecondary.
 * Each get() reads every provider and calls the module method anew. A null from the module is
 * rejected with a NullPointerException by Preconditions.checkNotNull.
 */
package ru.rambler.popcorn.sdk.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.rambler.popcorn.sdk.data.schedule.list.ScheduleListRepository;
import ru.rambler.popcorn.sdk.data.schedule.venue.ConcertHallScheduleRepository;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.fetch.placecard.PlaceCardFetcherSecondary;

public final class DomainModule_ProvidePlaceCardFetcherSecondaryFactory implements Factory<PlaceCardFetcherSecondary> {
  private final DomainModule module;
  private final Provider<ScheduleListRepository> placeCardRepositoryProvider;
  private final Provider<ConcertHallScheduleRepository> sourceProvider;
  /**
   * Each provider is held, not its value, so dependencies are resolved only when get() runs.
   */
  private final Provider<RequestCache> requestCacheProvider;

  public DomainModule_ProvidePlaceCardFetcherSecondaryFactory(
      DomainModule module,
      Provider<ScheduleListRepository> placeCardRepositoryProvider,
      Provider<ConcertHallScheduleRepository> sourceProvider,
      Provider<RequestCache> requestCacheProvider) {
    this.module = module;
    this.placeCardRepositoryProvider = placeCardRepositoryProvider;
    this.sourceProvider = sourceProvider;
    this.requestCacheProvider = requestCacheProvider;
  }

  @Override
  public PlaceCardFetcherSecondary get() {
    // The result is returned straight away and not stored, so reuse of one fetcher across calls
    // has to come from outside this factory.
    return Preconditions.checkNotNull(
        module.providePlaceCardFetcherSecondary(placeCardRepositoryProvider.get(), sourceProvider.get(), requestCacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlaceCardFetcherSecondary> create(
      DomainModule module,
      Provider<ScheduleListRepository> placeCardRepositoryProvider,
      Provider<ConcertHallScheduleRepository> sourceProvider,
      Provider<RequestCache> requestCacheProvider) {
    // Same as the constructor; it only stores the module and providers.
    return new DomainModule_ProvidePlaceCardFetcherSecondaryFactory(module, placeCardRepositoryProvider, sourceProvider, requestCacheProvider);
  }
}
