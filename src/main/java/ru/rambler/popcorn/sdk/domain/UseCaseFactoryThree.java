/*
 * Dagger factory that builds a PlaceCardFetcher through DomainModule.providePlaceCardFetcher. It
 * uses a ScheduleListRepository, a ConcertHallScheduleRepository and a RequestCache, each taken
 * from its provider every time get is called. create only wraps the constructor.
 */
package ru.rambler.popcorn.sdk.domain;

import ru.rambler.popcorn.sdk.data.schedule.list.ScheduleListRepository;
import ru.rambler.popcorn.sdk.data.schedule.venue.ConcertHallScheduleRepository;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.fetch.placecard.PlaceCardFetcher;

public final class UseCaseFactoryThree implements dagger.internal.Factory {
  private final DomainModule module;

  private final javax.inject.Provider<ScheduleListRepository> mapperProvider;

  private final javax.inject.Provider<ConcertHallScheduleRepository> configProvider;

  private final javax.inject.Provider<RequestCache> cacheProvider;

  public UseCaseFactoryThree(
      DomainModule module,
      javax.inject.Provider<ScheduleListRepository> mapperProvider,
      javax.inject.Provider<ConcertHallScheduleRepository> configProvider,
      javax.inject.Provider<RequestCache> cacheProvider) {
    // Assert-based null checks run only when the JVM has assertions enabled.
    assert module != null;
    this.module = module;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  /**
   * The order must match the module method: ScheduleListRepository, ConcertHallScheduleRepository,
   * RequestCache. A null result throws NullPointerException carrying the message below.
   */
  public PlaceCardFetcher get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.providePlaceCardFetcher(
            mapperProvider.get(), configProvider.get(), cacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<PlaceCardFetcher> create(
      DomainModule module,
      javax.inject.Provider<ScheduleListRepository> mapperProvider,
      javax.inject.Provider<ConcertHallScheduleRepository> configProvider,
      javax.inject.Provider<RequestCache> cacheProvider) {
    return new UseCaseFactoryThree(module, mapperProvider, configProvider, cacheProvider);
  }
}
