package ru.rambler.popcorn.sdk.domain;

import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.data.source.card.event.cache.CachedEventCardRepository;
import ru.rambler.popcorn.sdk.data.source.card.event.remote.EventCardRepository;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.fetch.eventcard.EventCardFetcher;

/**
 * Supplies an EventCardFetcher; the field names do not match the types they hold, so go by the
 * types when wiring.
 */
public final class UseCaseFactoryTwo implements b.a.b_2 {
  private final DomainModule module;

  private final javax.a.a_2<CachedEventCardRepository> mapperProvider;

  private final javax.a.a_2<EventCardRepository> apiProvider;

  private final javax.a.a_2<CityRepository> configProvider;

  private final javax.a.a_2<RequestCache> cacheProvider;

  public UseCaseFactoryTwo(
      DomainModule module,
      javax.a.a_2<CachedEventCardRepository> mapperProvider,
      javax.a.a_2<EventCardRepository> apiProvider,
      javax.a.a_2<CityRepository> configProvider,
      javax.a.a_2<RequestCache> cacheProvider) {
    // Asserts guard only when assertions are on; a null provider otherwise surfaces on the first
    // get().
    assert module != null;
    this.module = module;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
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
   * Argument order must match provideEventCardFetcher: cached repository, remote repository, city
   * repository, cache. A null result fails the check with the given message.
   */
  public EventCardFetcher get() {
    return b.a.d_2.a(
        module.provideEventCardFetcher(
            mapperProvider.a(), apiProvider.a(), configProvider.a(), cacheProvider.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory each call; nothing is memoised at this level.
   */
  public static b.a.b_2<EventCardFetcher> create(
      DomainModule module,
      javax.a.a_2<CachedEventCardRepository> mapperProvider,
      javax.a.a_2<EventCardRepository> apiProvider,
      javax.a.a_2<CityRepository> configProvider,
      javax.a.a_2<RequestCache> cacheProvider) {
    return new UseCaseFactoryTwo(module, mapperProvider, apiProvider, configProvider, cacheProvider);
  }
}
