package ru.rambler.popcorn.sdk.data.category;

import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.popcorn.sdk.data.api.ApiService;
import ru.rambler.popcorn.sdk.data.location.repository.CityLocator;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.data.mapper.option.OptionGroupMapper;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;

/**
 * Builds a new NetworkCategoryRepository from seven providers, one per constructor argument.
 */
public final class NetworkCategoryRepositoryProvider implements b.a.b_2<NetworkCategoryRepository> {

    private final javax.a.a_2<ApiService> apiProvider;

    private final javax.a.a_2<CityLocator> locationProvider;

    private final javax.a.a_2<CityRepository> cityProvider;

    private final javax.a.a_2<NetworkStateManager> networkStateProvider;

    private final javax.a.a_2<OptionGroupMapper> mapperProvider;

    private final javax.a.a_2<CacheStore> cacheProvider;

    private final javax.a.a_2<RetryHandlerProvider> schedulerProvider;

    public NetworkCategoryRepositoryProvider(javax.a.a_2<ApiService> apiProvider,
                                             javax.a.a_2<CityLocator> locationprovider,
                                             javax.a.a_2<CityRepository> cityProvider,
                                             javax.a.a_2<NetworkStateManager> networkStateProvider,
                                             javax.a.a_2<OptionGroupMapper> mapperProvider,
                                             javax.a.a_2<CacheStore> cacheProvider,
                                             javax.a.a_2<RetryHandlerProvider> schedulerProvider) {
        // These null checks only run when assertions are enabled; without them, a null provider
        // fails later inside createRepository.
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert locationprovider != null;
        this.locationProvider = locationprovider;
        assert cityProvider != null;
        this.cityProvider = cityProvider;
        assert networkStateProvider != null;
        this.networkStateProvider = networkStateProvider;
        assert mapperProvider != null;
        this.mapperProvider = mapperProvider;
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public NetworkCategoryRepository a() {
        return createRepository();
    }

    public NetworkCategoryRepository createRepository() {
        // The argument order must match the repository constructor exactly. Both CityLocator and
        // CityRepository have distinct types, but swapping the mapper and cache would not compile,
        // while reordering same-typed parameters added later would compile and go unnoticed.
        return new NetworkCategoryRepository(apiProvider.a(),
                locationProvider.a(),
                cityProvider.a(),
                networkStateProvider.a(),
                mapperProvider.a(),
                cacheProvider.a(),
                schedulerProvider.a());
    }

    /**
     * A static factory with the same parameter order as the constructor. Callers that pass
     * providers by position rely on that order.
     */
    public static b.a.b_2<NetworkCategoryRepository> create(
            javax.a.a_2<ApiService> apiProvider,
            javax.a.a_2<CityLocator> locationprovider,
            javax.a.a_2<CityRepository> cityProvider,
            javax.a.a_2<NetworkStateManager> networkStateProvider,
            javax.a.a_2<OptionGroupMapper> mapperProvider,
            javax.a.a_2<CacheStore> cacheProvider,
            javax.a.a_2<RetryHandlerProvider> schedulerProvider) {
        return new NetworkCategoryRepositoryProvider(apiProvider,
                locationprovider,
                cityProvider,
                networkStateProvider,
                mapperProvider,
                cacheProvider,
                schedulerProvider);
    }
}
