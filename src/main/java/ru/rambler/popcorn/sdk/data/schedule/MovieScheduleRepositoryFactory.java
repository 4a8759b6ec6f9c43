/*
 * Produces MovieScheduleRepository instances for dependency injection from six providers, one per
 * constructor parameter. Every newRepository call resolves all six again and passes them in
 * constructor order. Both get and the static create method end there.
 */
package ru.rambler.popcorn.sdk.data.schedule;

import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.popcorn.sdk.data.api.ApiService;
import ru.rambler.popcorn.sdk.data.location.repository.CityLocator;
import ru.rambler.popcorn.sdk.data.mapper.schedule.EventRefMapper;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;

public final class MovieScheduleRepositoryFactory implements dagger.internal.Factory {
    /**
     * Holding providers defers resolving each dependency until a repository is actually built.
     */
    private final javax.inject.Provider<ApiService> apiProvider;
    private final javax.inject.Provider<EventRefMapper> mapperProvider;
    private final javax.inject.Provider<NetworkStateManager> networkStateProvider;
    private final javax.inject.Provider<CityLocator> locationSourceProvider;
    private final javax.inject.Provider<CacheStore> cacheProvider;
    private final javax.inject.Provider<RetryHandlerProvider> schedulerProvider;

    @Override
    public Object get() {
        return newRepository();
    }

    public MovieScheduleRepositoryFactory(javax.inject.Provider<ApiService> apiProvider,
                                          javax.inject.Provider<EventRefMapper> mapperProvider,
                                          javax.inject.Provider<NetworkStateManager> networkStateProvider,
                                          javax.inject.Provider<CityLocator> locationSourceProvider,
                                          javax.inject.Provider<CacheStore> cacheProvider,
                                          javax.inject.Provider<RetryHandlerProvider> schedulerProvider) {
        // These asserts take effect only with assertions enabled. Without them, a null provider is
        // stored and fails when newRepository calls get on it.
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

    /**
     * The order follows the constructor: api, EventRefMapper, network state, locator, cache, retry
     * handler provider. Every parameter type differs, so a misplaced argument fails to compile.
     */
    public MovieScheduleRepository newRepository() {
        return new MovieScheduleRepository(apiProvider.get(), mapperProvider.get(), networkStateProvider.get(), locationSourceProvider.get(), cacheProvider.get(), schedulerProvider.get());
    }

    /**
     * Static entry point that returns this raw factory as Factory<MovieScheduleRepository>.
     */
    public static dagger.internal.Factory<MovieScheduleRepository> create(javax.inject.Provider<ApiService> apiProvider,
                                                          javax.inject.Provider<EventRefMapper> mapperProvider,
                                                          javax.inject.Provider<NetworkStateManager> networkStateProvider,
                                                          javax.inject.Provider<CityLocator> locationSourceProvider,
                                                          javax.inject.Provider<CacheStore> cacheProvider,
                                                          javax.inject.Provider<RetryHandlerProvider> schedulerProvider) {
        return new MovieScheduleRepositoryFactory(apiProvider, mapperProvider, networkStateProvider, locationSourceProvider, cacheProvider, schedulerProvider);
    }
}
