/*
 * Supplies CachedScheduleRepository instances for Dagger from a mapper provider and a cache
 * provider. get builds a new repository on every call, using the values both providers return at
 * that moment.
 */
package ru.rambler.popcorn.sdk.data.schedule.cached;

import javax.inject.Provider;
import ru.rambler.popcorn.sdk.data.mapper.session.SessionGroupMapper;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;

public final class CachedScheduleRepositoryFactory
        implements dagger.internal.Factory {

    private final Provider<SessionGroupMapper> mapperProvider;

    private final Provider<CacheStore> cacheProvider;

    public CachedScheduleRepositoryFactory(
            Provider<SessionGroupMapper> mapperProvider,
            Provider<CacheStore> cacheProvider) {
        // These null checks take effect only with assertions enabled; without them a null provider
        // fails on the first get.
        assert mapperProvider != null;
        this.mapperProvider = mapperProvider;
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
    }

    /**
     * The mapper value comes first and the cache second, matching the repository constructor's
     * parameter order.
     */
    public CachedScheduleRepository get() {
        return new CachedScheduleRepository(
                mapperProvider.get(),
                cacheProvider.get());
    }

    /**
     * Static entry point that wraps the two providers in a new factory.
     */
    public static dagger.internal.Factory<CachedScheduleRepository> create(
            Provider<SessionGroupMapper> mapperProvider,
            Provider<CacheStore> cacheProvider) {
        return new CachedScheduleRepositoryFactory(
                mapperProvider,
                cacheProvider);
    }
}
