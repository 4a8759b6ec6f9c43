package ru.rambler.popcorn.sdk.data.schedule;

import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.popcorn.sdk.data.api.ApiService;
import ru.rambler.popcorn.sdk.data.location.repository.CityLocator;
import ru.rambler.popcorn.sdk.data.mapper.schedule.EventRefMapper;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;

/**
 * Builds a new MovieScheduleRepository from six providers each time it is asked.
 */
public final class MovieScheduleRepositoryFactory implements b.a.b_2 {
    private final javax.a.a_2<ApiService> apiProvider;
    private final javax.a.a_2<EventRefMapper> mapperProvider;
    private final javax.a.a_2<NetworkStateManager> networkStateProvider;
    private final javax.a.a_2<CityLocator> locationSourceProvider;
    private final javax.a.a_2<CacheStore> cacheProvider;
    private final javax.a.a_2<RetryHandlerProvider> schedulerProvider;

    @Override
    public Object a() {
        return newRepository();
    }

    public MovieScheduleRepositoryFactory(javax.a.a_2<ApiService> apiProvider,
                                          javax.a.a_2<EventRefMapper> mapperProvider,
                                          javax.a.a_2<NetworkStateManager> networkStateProvider,
                                          javax.a.a_2<CityLocator> locationSourceProvider,
                                          javax.a.a_2<CacheStore> cacheProvider,
                                          javax.a.a_2<RetryHandlerProvider> schedulerProvider) {
        // These null checks only run with assertions enabled. In normal runs a null provider
        // throws later, inside newRepository.
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert mapperProvider != null;
        this.mapperProvider = mapperProvider;
        assert networkStateProvider != null;
        this.networkStateProvider = networkStateProvider;
        assert locationSourceProvider != null;
        this.locationSourceProvider = locationSourceProvider;
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
    }

    public MovieScheduleRepository newRepository() {
        // Arguments must follow the repository constructor's order, where the mapper comes second.
        // Every provider is queried on each call.
        return new MovieScheduleRepository(apiProvider.a(), mapperProvider.a(), networkStateProvider.a(), locationSourceProvider.a(), cacheProvider.a(), schedulerProvider.a());
    }

    public static b.a.b_2<MovieScheduleRepository> create(javax.a.a_2<ApiService> apiProvider,
                                                          javax.a.a_2<EventRefMapper> mapperProvider,
                                                          javax.a.a_2<NetworkStateManager> networkStateProvider,
                                                          javax.a.a_2<CityLocator> locationSourceProvider,
                                                          javax.a.a_2<CacheStore> cacheProvider,
                                                          javax.a.a_2<RetryHandlerProvider> schedulerProvider) {
        // Static creation path. It is equivalent to calling the constructor directly.
        return new MovieScheduleRepositoryFactory(apiProvider, mapperProvider, networkStateProvider, locationSourceProvider, cacheProvider, schedulerProvider);
    }
}
