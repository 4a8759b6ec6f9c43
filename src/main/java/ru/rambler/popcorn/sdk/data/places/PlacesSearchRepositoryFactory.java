package ru.rambler.popcorn.sdk.data.places;

import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.popcorn.sdk.data.api.ApiService;
import ru.rambler.popcorn.sdk.data.location.repository.CityLocator;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.data.mapper.SearchItemMapper;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;

/**
 * Builds a new PlacesSearchRepository from seven providers each time it is asked.
 */
public final class PlacesSearchRepositoryFactory implements b.a.b_2 {
    private final javax.a.a_2<ApiService> apiProvider;
    private final javax.a.a_2<NetworkStateManager> networkStateProvider;
    private final javax.a.a_2<SearchItemMapper> mapperProvider;
    private final javax.a.a_2<CityRepository> cityProvider;
    private final javax.a.a_2<CityLocator> locationSourceProvider;
    private final javax.a.a_2<CacheStore> cacheProvider;
    private final javax.a.a_2<RetryHandlerProvider> schedulerProvider;

    /**
     * Generic entry point. It just delegates to newRepository, so both return equivalent
     * instances.
     */
    @Override
    public Object a() {
        return newRepository();
    }

    public PlacesSearchRepositoryFactory(javax.a.a_2<ApiService> apiProvider,
                                         javax.a.a_2<NetworkStateManager> networkStateProvider,
                                         javax.a.a_2<SearchItemMapper> mapperProvider,
                                         javax.a.a_2<CityRepository> cityProvider,
                                         javax.a.a_2<CityLocator> locationSourceProvider,
                                         javax.a.a_2<CacheStore> cacheProvider,
                                         javax.a.a_2<RetryHandlerProvider> schedulerProvider) {
        // These null checks run only when assertions are enabled. Without them, a null provider
        // surfaces as an exception in newRepository rather than here.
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

    public PlacesSearchRepository newRepository() {
        // Arguments must stay in the constructor's parameter order. Several have distinct types,
        // but reordering still requires a matching change in PlacesSearchRepository. Each provider
        // is queried on every call.
        return new PlacesSearchRepository(apiProvider.a(), networkStateProvider.a(), mapperProvider.a(), cityProvider.a(), locationSourceProvider.a(), cacheProvider.a(), schedulerProvider.a());
    }

    public static b.a.b_2<PlacesSearchRepository> create(javax.a.a_2<ApiService> apiProvider,
                                                         javax.a.a_2<NetworkStateManager> networkStateProvider,
                                                         javax.a.a_2<SearchItemMapper> mapperProvider,
                                                         javax.a.a_2<CityRepository> cityProvider,
                                                         javax.a.a_2<CityLocator> locationSourceProvider,
                                                         javax.a.a_2<CacheStore> cacheProvider,
                                                         javax.a.a_2<RetryHandlerProvider> schedulerProvider) {
        // Static creation path. It is equivalent to calling the constructor directly.
        return new PlacesSearchRepositoryFactory(apiProvider, networkStateProvider, mapperProvider, cityProvider, locationSourceProvider, cacheProvider, schedulerProvider);
    }
}
