/*
 * Supplies BannerRepository instances for Dagger by keeping one Provider for each constructor
 * dependency. create wraps four providers into a factory, and get asks each provider for a value
 * and builds a new repository from them.
 */
package ru.rambler.popcorn.sdk.data.banner;

import javax.inject.Provider;
import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.popcorn.sdk.data.api.ApiService;
import ru.rambler.popcorn.sdk.data.mapper.item.ItemMapper;

public final class BannerRepositoryFactory
        implements dagger.internal.Factory {

    private final Provider<ApiService> apiServiceProvider;

    private final Provider<ItemMapper> mapperProvider;

    private final Provider<RetryHandlerProvider> schedulerProvider;

    private final Provider<NetworkStateManager> networkStateProvider;

    public BannerRepositoryFactory(
            Provider<ApiService> apiServiceProvider,
            Provider<ItemMapper> mapperProvider,
            Provider<RetryHandlerProvider> schedulerProvider,
            Provider<NetworkStateManager> networkStateProvider) {
        // These asserts reject null providers only when the JVM runs with assertions enabled;
        // otherwise a null is stored and fails later inside get.
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert mapperProvider != null;
        this.mapperProvider = mapperProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert networkStateProvider != null;
        this.networkStateProvider = networkStateProvider;
    }

    /**
     * Each call returns a new BannerRepository. The four get calls run in constructor argument
     * order, and the providers' own scoping decides whether dependencies are shared between
     * repositories.
     */
    public BannerRepository get() {
        return new BannerRepository(
                apiServiceProvider.get(),
                mapperProvider.get(),
                schedulerProvider.get(),
                networkStateProvider.get());
    }

    /**
     * Static entry point that returns a new factory typed as Factory<BannerRepository>.
     */
    public static dagger.internal.Factory<BannerRepository> create(
            Provider<ApiService> apiServiceProvider,
            Provider<ItemMapper> mapperProvider,
            Provider<RetryHandlerProvider> schedulerProvider,
            Provider<NetworkStateManager> networkStateProvider) {
        return new BannerRepositoryFactory(
                apiServiceProvider,
                mapperProvider,
                schedulerProvider,
                networkStateProvider);
    }
}
