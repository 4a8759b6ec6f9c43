/*
 * Dagger factory that assembles a MoviesAndCinemasRepository from seven providers, one per
 * constructor argument. The constructor stores the providers, and get() delegates to
 * createRepository(), which pulls a value from each provider in constructor order. The static
 * create() simply wraps the constructor.
 */
package ru.rambler.popcorn.sdk.data.search;

import javax.inject.Provider;

import dagger.internal.Factory;
import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.popcorn.sdk.data.api.ApiService;
import ru.rambler.popcorn.sdk.data.location.repository.CityLocator;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.data.mapper.search.SearchResultMapper;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;

public final class MoviesAndCinemasRepositoryProvider implements Factory<MoviesAndCinemasRepository> {
    private final Provider<ApiService> apiProvider;
    private final Provider<SearchResultMapper> mapperProvider;
    private final Provider<CityLocator> locationSourceProvider;
    private final Provider<CityRepository> regionProvider;
    private final Provider<NetworkStateManager> networkStateProvider;
    private final Provider<CacheStore> dataSourceProvider;
    private final Provider<RetryHandlerProvider> schedulerProvider;

    @Override
    public MoviesAndCinemasRepository get() {
        // Nothing is cached here, so each call builds a new repository. Whether its dependencies
        // are shared between repositories depends on how the providers passed in are scoped.
        return createRepository();
    }

    public MoviesAndCinemasRepositoryProvider(
            Provider<ApiService> apiProvider,
            Provider<SearchResultMapper> mapperProvider,
            Provider<CityLocator> locationSourceProvider,
            Provider<CityRepository> regionProvider,
            Provider<NetworkStateManager> networkStateProvider,
            Provider<CacheStore> dataSourceProvider,
            Provider<RetryHandlerProvider> schedulerProvider
    ) {
        // The null checks are Java assert statements, so they run only when assertions are
        // enabled. Otherwise a null provider is stored and fails later with a NullPointerException
        // inside createRepository().
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert mapperProvider != null;
        this.mapperProvider = mapperProvider;
        assert locationSourceProvider != null;
        this.locationSourceProvider = locationSourceProvider;
        assert regionProvider != null;
        this.regionProvider = regionProvider;
        assert networkStateProvider != null;
        this.networkStateProvider = networkStateProvider;
        assert dataSourceProvider != null;
        this.dataSourceProvider = dataSourceProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
    }

    public MoviesAndCinemasRepository createRepository() {
        // Each provider's get() is called on every invocation. The arguments are positional, so
        // this list must follow the parameter order of the repository constructor.
        return new MoviesAndCinemasRepository(
                apiProvider.get(),
                mapperProvider.get(),
                locationSourceProvider.get(),
                regionProvider.get(),
                networkStateProvider.get(),
                dataSourceProvider.get(),
                schedulerProvider.get()
        );
    }

    /**
     * Static creation method taking the same parameters in the same order as the constructor. It
     * returns the instance typed as Factory, which hides createRepository() from callers.
     */
    public static Factory<MoviesAndCinemasRepository> create(
            Provider<ApiService> apiProvider,
            Provider<SearchResultMapper> mapperProvider,
            Provider<CityLocator> locationSourceProvider, Provider<CityRepository> regionProvider,
            Provider<NetworkStateManager> networkStateProvider,
            Provider<CacheStore> dataSourceProvider,
            Provider<RetryHandlerProvider> schedulerProvider
    ) {
        return new MoviesAndCinemasRepositoryProvider(
                apiProvider,
                mapperProvider,
                locationSourceProvider,
                regionProvider,
                networkStateProvider,
                dataSourceProvider,
                schedulerProvider
        );
    }
}
