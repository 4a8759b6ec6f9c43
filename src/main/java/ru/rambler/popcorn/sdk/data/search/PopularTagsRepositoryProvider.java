/*
 * Dagger factory for PopularTagsRepository. The constructor keeps seven providers, and get()
 * delegates to createRepository(). The static create() wraps the constructor as an entry point.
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

public final class PopularTagsRepositoryProvider implements Factory<PopularTagsRepository> {
    private final Provider<ApiService> apiProvider;
    private final Provider<SearchResultMapper> mapperProvider;
    private final Provider<CityLocator> locationSourceProvider;
    /**
     * Fills the CityRepository parameter. The repository reads the selected city from it when the
     * near-city flag is false.
     */
    private final Provider<CityRepository> regionProvider;
    private final Provider<NetworkStateManager> networkStateProvider;
    private final Provider<CacheStore> dataSourceProvider;
    private final Provider<RetryHandlerProvider> schedulerProvider;

    @Override
    public PopularTagsRepository get() {
        // Builds a fresh repository on each call. Any sharing of dependencies between repositories
        // comes from the scopes of the providers, not from this class.
        return createRepository();
    }

    public PopularTagsRepositoryProvider(
            Provider<ApiService> apiProvider,
            Provider<SearchResultMapper> mapperProvider,
            Provider<CityLocator> locationSourceProvider,
            Provider<CityRepository> regionProvider,
            Provider<NetworkStateManager> networkStateProvider,
            Provider<CacheStore> dataSourceProvider,
            Provider<RetryHandlerProvider> schedulerProvider
    ) {
        // These are assert statements, checked only when the JVM runs with assertions enabled.
        // Without them a null provider is accepted here and fails with a NullPointerException at
        // the first createRepository() call.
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

    public PopularTagsRepository createRepository() {
        // Calls get() on every provider each time and passes the results positionally, in the
        // order PopularTagsRepository's constructor declares. If that constructor is reordered,
        // this list must change with it.
        return new PopularTagsRepository(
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
     * Takes the providers in the constructor's order and returns the new instance under the
     * Factory type.
     */
    public static Factory<PopularTagsRepository> create(
            Provider<ApiService> apiProvider,
            Provider<SearchResultMapper> mapperProvider,
            Provider<CityLocator> locationSourceProvider, Provider<CityRepository> regionProvider,
            Provider<NetworkStateManager> networkStateProvider,
            Provider<CacheStore> dataSourceProvider,
            Provider<RetryHandlerProvider> schedulerProvider
    ) {
        return new PopularTagsRepositoryProvider(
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
