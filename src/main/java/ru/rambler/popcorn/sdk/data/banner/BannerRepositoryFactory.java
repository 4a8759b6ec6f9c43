package ru.rambler.popcorn.sdk.data.banner;

import javax.a.a_2;
import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.popcorn.sdk.data.api.ApiService;
import ru.rambler.popcorn.sdk.data.mapper.item.ItemMapper;

/**
 * Provider that builds BannerRepository from the four providers passed to its constructor.
 */
public final class BannerRepositoryFactory
        implements b.a.b_2 {

    private final a_2<ApiService> apiServiceProvider;

    private final a_2<ItemMapper> mapperProvider;

    private final a_2<RetryHandlerProvider> schedulerProvider;

    private final a_2<NetworkStateManager> networkStateProvider;

    public BannerRepositoryFactory(
            a_2<ApiService> apiServiceProvider,
            a_2<ItemMapper> mapperProvider,
            a_2<RetryHandlerProvider> schedulerProvider,
            a_2<NetworkStateManager> networkStateProvider) {
        // Checks run only when assertions are enabled, so a null provider can otherwise get
        // through unnoticed.
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert mapperProvider != null;
        this.mapperProvider = mapperProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert networkStateProvider != null;
        this.networkStateProvider = networkStateProvider;
    }

    @Override
    public Object a() {
        return get();
    }

    /**
     * Builds a new repository each time and asks every provider again, so scoping is left to the
     * providers.
     */
    public BannerRepository get() {
        return new BannerRepository(
                apiServiceProvider.a(),
                mapperProvider.a(),
                schedulerProvider.a(),
                networkStateProvider.a());
    }

    /**
     * Static entry point that does the same job as the constructor.
     */
    public static b.a.b_2<BannerRepository> create(
            a_2<ApiService> apiServiceProvider,
            a_2<ItemMapper> mapperProvider,
            a_2<RetryHandlerProvider> schedulerProvider,
            a_2<NetworkStateManager> networkStateProvider) {
        return new BannerRepositoryFactory(
                apiServiceProvider,
                mapperProvider,
                schedulerProvider,
                networkStateProvider);
    }
}
