/*
 * Builds PlacesRepositoryImpl instances for dependency injection. Each time a repository is
 * requested, it pulls a SearchItemMapper and a CacheStore from their providers.
 */
package ru.rambler.popcorn.sdk.data.places;

import ru.rambler.popcorn.sdk.data.mapper.SearchItemMapper;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;

public final class PlacesRepositoryFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<SearchItemMapper> mapperProvider;
    private final javax.inject.Provider<CacheStore> cacheProvider;

    @Override
    public Object get() {
        return newRepository();
    }

    public PlacesRepositoryFactory(javax.inject.Provider<SearchItemMapper> mapperProvider, javax.inject.Provider<CacheStore> cacheProvider) {
        // These null checks use assert, so they only take effect when the JVM runs with assertions
        // enabled.
        assert mapperProvider != null;
        this.mapperProvider = mapperProvider;
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
    }

    /**
     * Both providers are asked again on every call, so whether instances are shared depends on how
     * the providers are scoped, not on this factory.
     */
    public PlacesRepositoryImpl newRepository() {
        return new PlacesRepositoryImpl(mapperProvider.get(), cacheProvider.get());
    }

    public static dagger.internal.Factory<PlacesRepositoryImpl> create(javax.inject.Provider<SearchItemMapper> mapperProvider, javax.inject.Provider<CacheStore> cacheProvider) {
        return new PlacesRepositoryFactory(mapperProvider, cacheProvider);
    }
}
