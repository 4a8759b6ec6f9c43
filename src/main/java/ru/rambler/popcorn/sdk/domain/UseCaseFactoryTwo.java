/*
 * Dagger factory that builds an EventCardFetcher through DomainModule.provideEventCardFetcher. It
 * uses a cached schedule repository, a base schedule repository, a CityRepository and a
 * RequestCache. The constructor only stores the providers, and get asks each of them for a value
 * on every call before handing the values to the module.
 */
package ru.rambler.popcorn.sdk.domain;

import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.data.schedule.cached.CachedScheduleRepository;
import ru.rambler.popcorn.sdk.data.schedule.factory.BaseScheduleRepository;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.fetch.eventcard.EventCardFetcher;

public final class UseCaseFactoryTwo implements dagger.internal.Factory {
  private final DomainModule module;

  private final javax.inject.Provider<CachedScheduleRepository> mapperProvider;

  private final javax.inject.Provider<BaseScheduleRepository> apiProvider;

  private final javax.inject.Provider<CityRepository> configProvider;

  private final javax.inject.Provider<RequestCache> cacheProvider;

  public UseCaseFactoryTwo(
      DomainModule module,
      javax.inject.Provider<CachedScheduleRepository> mapperProvider,
      javax.inject.Provider<BaseScheduleRepository> apiProvider,
      javax.inject.Provider<CityRepository> configProvider,
      javax.inject.Provider<RequestCache> cacheProvider) {
    // These asserts guard against null only when assertions are enabled at run time.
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

  /**
   * The parameter order is CachedScheduleRepository, BaseScheduleRepository, CityRepository,
   * RequestCache, and it must match the module method. A null from that method throws
   * NullPointerException with the message below.
   */
  public EventCardFetcher get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideEventCardFetcher(
            mapperProvider.get(), apiProvider.get(), configProvider.get(), cacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<EventCardFetcher> create(
      DomainModule module,
      javax.inject.Provider<CachedScheduleRepository> mapperProvider,
      javax.inject.Provider<BaseScheduleRepository> apiProvider,
      javax.inject.Provider<CityRepository> configProvider,
      javax.inject.Provider<RequestCache> cacheProvider) {
    return new UseCaseFactoryTwo(module, mapperProvider, apiProvider, configProvider, cacheProvider);
  }
}
