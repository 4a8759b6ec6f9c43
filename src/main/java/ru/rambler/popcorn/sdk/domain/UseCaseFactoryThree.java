package ru.rambler.popcorn.sdk.domain;

import ru.rambler.popcorn.sdk.data.schedule.list.ScheduleListRepository;
import ru.rambler.popcorn.sdk.data.source.card.place.remote.ConcertHallScheduleRepositoryImpl;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.fetch.placecard.PlaceCardFetcher;

/**
 * Supplies a PlaceCardFetcher from three providers; unlike the sibling factories there is no city
 * repository here.
 */
public final class UseCaseFactoryThree implements b.a.b_2 {
  private final DomainModule module;

  private final javax.a.a_2<ScheduleListRepository> mapperProvider;

  private final javax.a.a_2<ConcertHallScheduleRepositoryImpl> configProvider;

  private final javax.a.a_2<RequestCache> cacheProvider;

  public UseCaseFactoryThree(
      DomainModule module,
      javax.a.a_2<ScheduleListRepository> mapperProvider,
      javax.a.a_2<ConcertHallScheduleRepositoryImpl> configProvider,
      javax.a.a_2<RequestCache> cacheProvider) {
    // Asserts only act with assertions enabled.
    assert module != null;
    this.module = module;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public Object a() {
    return get();
  }

  /**
   * Each call builds a fresh fetcher from freshly requested dependencies; a null from the module
   * fails the check with the given message.
   */
  public PlaceCardFetcher get() {
    return b.a.d_2.a(
        module.providePlaceCardFetcher(
            mapperProvider.a(), configProvider.a(), cacheProvider.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Plain constructor wrapper with the same three-provider order.
   */
  public static b.a.b_2<PlaceCardFetcher> create(
      DomainModule module,
      javax.a.a_2<ScheduleListRepository> mapperProvider,
      javax.a.a_2<ConcertHallScheduleRepositoryImpl> configProvider,
      javax.a.a_2<RequestCache> cacheProvider) {
    return new UseCaseFactoryThree(module, mapperProvider, configProvider, cacheProvider);
  }
}
