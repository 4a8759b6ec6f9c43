package ru.rambler.popcorn.sdk.data.places;

import ru.rambler.popcorn.sdk.data.mapper.SearchItemMapper;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;

/**
 * Builds a new PlacesRepositoryImpl from two providers each time it is asked.
 */
public final class PlacesRepositoryFactory implements b.a.b_2 {
    private final javax.a.a_2<SearchItemMapper> mapperProvider;
    private final javax.a.a_2<CacheStore> cacheProvider;

    @Override
    public Object a() {
        return newRepository();
    }

    public PlacesRepositoryFactory(javax.a.a_2<SearchItemMapper> mapperProvider, javax.a.a_2<CacheStore> cacheProvider) {
        // These null checks only run when assertions are enabled. Otherwise a null provider fails
        // later, in newRepository.
        assert mapperProvider != null;
        this.mapperProvider = mapperProvider;
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
    }

    public PlacesRepositoryImpl newRepository() {
        // Both providers are queried on every call, so each repository gets whatever instances
        // they hand out at that moment.
        return new PlacesRepositoryImpl(mapperProvider.a(), cacheProvider.a());
    }

    public static b.a.b_2<PlacesRepositoryImpl> create(javax.a.a_2<SearchItemMapper> mapperProvider, javax.a.a_2<CacheStore> cacheProvider) {
        return new PlacesRepositoryFactory(mapperProvider, cacheProvider);
    }
}
