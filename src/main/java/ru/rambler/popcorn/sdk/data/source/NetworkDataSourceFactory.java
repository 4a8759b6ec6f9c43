/*
 * Dagger-style factory that produces a NetworkDataSource from seven providers. Each get call goes
 * through createDataSource, which takes one value from every provider and passes them on in
 * constructor order, so each call yields a new NetworkDataSource. Whether the mappers, store or
 * network state are shared between those instances is up to the providers' scopes. The static
 * create method wraps the constructor for generated wiring code.
 */
package ru.rambler.popcorn.sdk.data.source;

import dagger.internal.Factory;
import javax.inject.Provider;

import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.popcorn.sdk.data.api.ApiService;
import ru.rambler.popcorn.sdk.data.mapper.bonus.HallListMapper;
import ru.rambler.popcorn.sdk.data.mapper.bonus.HallMapper;
import ru.rambler.popcorn.sdk.data.mapper.bonus.SeatMapper;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;

public final class NetworkDataSourceFactory implements Factory<NetworkDataSource> {
    /**
     * There is one provider for each NetworkDataSource constructor argument, and none of them is
     * read until createDataSource runs.
     */
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<SeatMapper> referralMapperProvider;
    private final Provider<HallListMapper> bonusMapperProvider;
    private final Provider<HallMapper> balanceMapperProvider;
    private final Provider<NetworkStateManager> networkStateProvider;
    private final Provider<CacheStore> storageProvider;
    private final Provider<RetryHandlerProvider> schedulerProvider;

    public NetworkDataSourceFactory(Provider<ApiService> apiServiceProvider,
                                    Provider<SeatMapper> referralMapperProvider,
                                    Provider<HallListMapper> bonusMapperProvider,
                                    Provider<HallMapper> balanceMapperProvider,
                                    Provider<NetworkStateManager> networkStateProvider,
                                    Provider<CacheStore> storageProvider,
                                    Provider<RetryHandlerProvider> schedulerProvider) {
        // Assertions are off unless the JVM runs with -ea, so these checks may be skipped. A null
        // provider then surfaces as a NullPointerException on the first get.
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert referralMapperProvider != null;
        this.referralMapperProvider = referralMapperProvider;
        assert bonusMapperProvider != null;
        this.bonusMapperProvider = bonusMapperProvider;
        assert balanceMapperProvider != null;
        this.balanceMapperProvider = balanceMapperProvider;
        assert networkStateProvider != null;
        this.networkStateProvider = networkStateProvider;
        assert storageProvider != null;
        this.storageProvider = storageProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public NetworkDataSource get() {
        // Delegates so that direct callers and the Provider interface build instances the same
        // way.
        return createDataSource();
    }

    public NetworkDataSource createDataSource() {
        // The order must match the NetworkDataSource constructor: the api service, the referral,
        // bonus and balance mappers, the network state, the storage, then the retry provider.
        return new NetworkDataSource(apiServiceProvider.get(), referralMapperProvider.get(),
                bonusMapperProvider.get(), balanceMapperProvider.get(), networkStateProvider.get(),
                storageProvider.get(), schedulerProvider.get());
    }

    /**
     * Wiring code calls this instead of the constructor, and the same assertions apply.
     */
    public static Factory<NetworkDataSource> create(Provider<ApiService> apiServiceProvider,
                                                    Provider<SeatMapper> referralMapperProvider,
                                                    Provider<HallListMapper> bonusMapperProvider,
                                                    Provider<HallMapper> balanceMapperProvider,
                                                    Provider<NetworkStateManager> networkStateProvider,
                                                    Provider<CacheStore> storageProvider,
                                                    Provider<RetryHandlerProvider> schedulerProvider) {
        return new NetworkDataSourceFactory(apiServiceProvider, referralMapperProvider, bonusMapperProvider,
                balanceMapperProvider, networkStateProvider, storageProvider, schedulerProvider);
    }
}
