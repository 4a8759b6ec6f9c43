package ru.rambler.popcorn.sdk.data.schedule.cached;

import javax.a.a_2;
import ru.rambler.popcorn.sdk.data.mapper.session.SessionGroupMapper;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;

/**
 * Builds a new cached repository from its mapper and cache providers every time it is asked.
 */
public final class CachedScheduleRepositoryFactory
        implements b.a.b_2 {

    private final a_2<SessionGroupMapper> mapperProvider;

    private final a_2<CacheStore> cacheProvider;

    public CachedScheduleRepositoryFactory(
            a_2<SessionGroupMapper> mapperProvider,
            a_2<CacheStore> cacheProvider) {
        // Only enforced when assertions are on.
        assert mapperProvider != null;
        this.mapperProvider = mapperProvider;
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public Object a() {
        return get();
    }

    public CachedScheduleRepository get() {
        // Provider order must match the constructor: mapper first, then cache.
        return new CachedScheduleRepository(
                mapperProvider.a(),
                cacheProvider.a());
    }

    public static b.a.b_2<CachedScheduleRepository> create(
            a_2<SessionGroupMapper> mapperProvider,
            a_2<CacheStore> cacheProvider) {
        return new CachedScheduleRepositoryFactory(
                mapperProvider,
                cacheProvider);
    }
}
