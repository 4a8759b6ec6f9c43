/*
 * Dagger-style factory that builds a CacheDataSource from four providers. get delegates to
 * createDataSource, which asks each provider for a value at that moment, so every get call creates
 * a new CacheDataSource. Whether mappers or the store are shared between those instances depends
 * on how the providers are scoped. The static create method is the entry point for wiring code and
 * only calls the constructor.
 */
package ru.rambler.popcorn.sdk.data.source;

import dagger.internal.Factory;
import javax.inject.Provider;

import ru.rambler.popcorn.sdk.data.mapper.bonus.HallListMapper;
import ru.rambler.popcorn.sdk.data.mapper.bonus.HallMapper;
import ru.rambler.popcorn.sdk.data.mapper.bonus.SeatMapper;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;

public final class CacheDataSourceFactory implements Factory<CacheDataSource> {
    private final Provider<SeatMapper> referralMapperProvider;
    private final Provider<HallListMapper> bonusMapperProvider;
    private final Provider<HallMapper> balanceMapperProvider;
    private final Provider<CacheStore> storageProvider;

    public CacheDataSourceFactory(Provider<SeatMapper> referralMapperProvider,
                                  Provider<HallListMapper> bonusMapperProvider,
                                  Provider<HallMapper> balanceMapperProvider,
                                  Provider<CacheStore> storageProvider) {
        // These null checks run only when the JVM has assertions enabled. Otherwise a null
        // provider is stored and then throws a NullPointerException when createDataSource calls
        // get on it.
        assert referralMapperProvider != null;
        this.referralMapperProvider = referralMapperProvider;
        assert bonusMapperProvider != null;
        this.bonusMapperProvider = bonusMapperProvider;
        assert balanceMapperProvider != null;
        this.balanceMapperProvider = balanceMapperProvider;
        assert storageProvider != null;
        this.storageProvider = storageProvider;
    }

    @Override
    public CacheDataSource get() {
        return createDataSource();
    }

    public CacheDataSource createDataSource() {
        // The argument order follows the CacheDataSource constructor: the referral, bonus and
        // balance mappers, then the storage.
        return new CacheDataSource(referralMapperProvider.get(), bonusMapperProvider.get(),
                balanceMapperProvider.get(), storageProvider.get());
    }

    public static Factory<CacheDataSource> create(Provider<SeatMapper> referralMapperProvider,
                                                 Provider<HallListMapper> bonusMapperProvider,
                                                 Provider<HallMapper> balanceMapperProvider,
                                                 Provider<CacheStore> storageProvider) {
        return new CacheDataSourceFactory(referralMapperProvider, bonusMapperProvider,
                balanceMapperProvider, storageProvider);
    }
}
