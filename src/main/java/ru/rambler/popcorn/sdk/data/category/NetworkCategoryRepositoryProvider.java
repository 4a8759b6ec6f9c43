/*
 * Builds NetworkCategoryRepository instances for Dagger from seven javax.inject providers, one per
 * constructor argument. get delegates to createRepository, which pulls a value from every provider
 * and passes them in the order the repository constructor expects; the static create method
 * returns a new provider wired the same way.
 */
package ru.rambler.popcorn.sdk.data.category;

import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.popcorn.sdk.data.api.ApiService;
import ru.rambler.popcorn.sdk.data.location.repository.CityLocator;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.data.mapper.option.OptionGroupMapper;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;

public final class NetworkCategoryRepositoryProvider implements dagger.internal.Factory<NetworkCategoryRepository> {

    /**
     * Each field holds a provider rather than the value, so nothing is resolved until a repository
     * is built.
     */
    private final javax.inject.Provider<ApiService> apiProvider;

    private final javax.inject.Provider<CityLocator> locationProvider;

    private final javax.inject.Provider<CityRepository> cityProvider;

    private final javax.inject.Provider<NetworkStateManager> networkStateProvider;

    private final javax.inject.Provider<OptionGroupMapper> mapperProvider;

    private final javax.inject.Provider<CacheStore> cacheProvider;

    private final javax.inject.Provider<RetryHandlerProvider> schedulerProvider;

    /**
     * Parameter order matches NetworkCategoryRepository's constructor and the static create
     * method: api, location, city, network state, mapper, cache, retry handler.
     */
    public NetworkCategoryRepositoryProvider(javax.inject.Provider<ApiService> apiProvider,
                                             javax.inject.Provider<CityLocator> locationprovider,
                                             javax.inject.Provider<CityRepository> cityProvider,
                                             javax.inject.Provider<NetworkStateManager> networkStateProvider,
                                             javax.inject.Provider<OptionGroupMapper> mapperProvider,
                                             javax.inject.Provider<CacheStore> cacheProvider,
                                             javax.inject.Provider<RetryHandlerProvider> schedulerProvider) {
        // Each assert guards against a null provider only when assertions are enabled; with them
        // off a null is stored and shows up as a NullPointerException when createRepository calls
        // get on it.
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
    public NetworkCategoryRepository get() {
        return createRepository();
    }

    /**
     * Every call asks each provider again, so two repositories share an ApiService, CacheStore or
     * other dependency only if the matching provider hands back the same object.
     */
    public NetworkCategoryRepository createRepository() {
        return new NetworkCategoryRepository(apiProvider.get(),
                locationProvider.get(),
                cityProvider.get(),
                networkStateProvider.get(),
                mapperProvider.get(),
                cacheProvider.get(),
                schedulerProvider.get());
    }

    /**
     * Static factory returning the Factory interface, so callers can hold the provider without
     * naming this class.
     */
    public static dagger.internal.Factory<NetworkCategoryRepository> create(
            javax.inject.Provider<ApiService> apiProvider,
            javax.inject.Provider<CityLocator> locationprovider,
            javax.inject.Provider<CityRepository> cityProvider,
            javax.inject.Provider<NetworkStateManager> networkStateProvider,
            javax.inject.Provider<OptionGroupMapper> mapperProvider,
            javax.inject.Provider<CacheStore> cacheProvider,
            javax.inject.Provider<RetryHandlerProvider> schedulerProvider) {
        return new NetworkCategoryRepositoryProvider(apiProvider,
                locationprovider,
                cityProvider,
                networkStateProvider,
                mapperProvider,
                cacheProvider,
                schedulerProvider);
    }
}
