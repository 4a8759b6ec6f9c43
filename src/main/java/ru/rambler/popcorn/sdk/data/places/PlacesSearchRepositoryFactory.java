/*
 * Creates PlacesSearchRepository instances for dependency injection and holds one provider per
 * constructor dependency. Each newRepository call draws all seven dependencies from their
 * providers and passes them in constructor order. Both get and the static create entry point lead
 * there.
 */
package ru.rambler.popcorn.sdk.data.places;

import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.popcorn.sdk.data.api.ApiService;
import ru.rambler.popcorn.sdk.data.location.repository.CityLocator;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.data.mapper.SearchItemMapper;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;

public final class PlacesSearchRepositoryFactory implements dagger.internal.Factory {
    /**
     * Providers are stored instead of resolved instances, so dependencies are looked up only when
     * a repository is built, not when the factory is created.
     */
    private final javax.inject.Provider<ApiService> apiProvider;
    private final javax.inject.Provider<NetworkStateManager> networkStateProvider;
    private final javax.inject.Provider<SearchItemMapper> mapperProvider;
    private final javax.inject.Provider<CityRepository> cityProvider;
    private final javax.inject.Provider<CityLocator> locationSourceProvider;
    private final javax.inject.Provider<CacheStore> cacheProvider;
    private final javax.inject.Provider<RetryHandlerProvider> schedulerProvider;

    @Override
    public Object get() {
        return newRepository();
    }

    public PlacesSearchRepositoryFactory(javax.inject.Provider<ApiService> apiProvider,
                                         javax.inject.Provider<NetworkStateManager> networkStateProvider,
                                         javax.inject.Provider<SearchItemMapper> mapperProvider,
                                         javax.inject.Provider<CityRepository> cityProvider,
                                         javax.inject.Provider<CityLocator> locationSourceProvider,
                                         javax.inject.Provider<CacheStore> cacheProvider,
                                         javax.inject.Provider<RetryHandlerProvider> schedulerProvider) {
        // Each assert guards one provider, but asserts run only with assertions enabled. Without
        // them, a null provider is kept and surfaces as a NullPointerException when newRepository
        // calls get on it.
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert networkStateProvider != null;
        this.networkStateProvider = networkStateProvider;
        assert mapperProvider != null;
        this.mapperProvider = mapperProvider;
        assert cityProvider != null;
        this.cityProvider = cityProvider;
        assert locationSourceProvider != null;
        this.locationSourceProvider = locationSourceProvider;
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * The argument order follows the PlacesSearchRepository constructor: api, network state,
     * mapper, city repository, locator, cache, retry handler provider. Every parameter type
     * differs, so a misplaced argument fails to compile rather than wiring the wrong dependency.
     */
    public PlacesSearchRepository newRepository() {
        return new PlacesSearchRepository(apiProvider.get(), networkStateProvider.get(), mapperProvider.get(), cityProvider.get(), locationSourceProvider.get(), cacheProvider.get(), schedulerProvider.get());
    }

    /**
     * Static entry point that returns this raw factory typed as Factory<PlacesSearchRepository>,
     * so callers get a generic view of it.
     */
    public static dagger.internal.Factory<PlacesSearchRepository> create(javax.inject.Provider<ApiService> apiProvider,
                                                         javax.inject.Provider<NetworkStateManager> networkStateProvider,
                                                         javax.inject.Provider<SearchItemMapper> mapperProvider,
                                                         javax.inject.Provider<CityRepository> cityProvider,
                                                         javax.inject.Provider<CityLocator> locationSourceProvider,
                                                         javax.inject.Provider<CacheStore> cacheProvider,
                                                         javax.inject.Provider<RetryHandlerProvider> schedulerProvider) {
        return new PlacesSearchRepositoryFactory(apiProvider, networkStateProvider, mapperProvider, cityProvider, locationSourceProvider, cacheProvider, schedulerProvider);
    }
}
