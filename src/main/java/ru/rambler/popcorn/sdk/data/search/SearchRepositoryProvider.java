/*
 * Dagger factory that builds a SearchRepository from a mapper provider and a cache store provider,
 * reachable through get(), createRepository() or the static create().
 */
package ru.rambler.popcorn.sdk.data.search;

import javax.inject.Provider;

import dagger.internal.Factory;
import ru.rambler.popcorn.sdk.data.mapper.search.SearchResultMapper;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;

public final class SearchRepositoryProvider implements Factory<SearchRepository> {
    private final Provider<SearchResultMapper> mapperProvider;
    private final Provider<CacheStore> dataSourceProvider;

    @Override
    public SearchRepository get() {
        // Each call creates a new SearchRepository with values taken fresh from both providers.
        return createRepository();
    }

    public SearchRepositoryProvider(Provider<SearchResultMapper> mapperProvider, Provider<CacheStore> dataSourceProvider) {
        // Checked only when assertions are enabled. Otherwise a null provider fails later, at the
        // first createRepository() call.
        assert mapperProvider != null;
        this.mapperProvider = mapperProvider;
        assert dataSourceProvider != null;
        this.dataSourceProvider = dataSourceProvider;
    }

    public SearchRepository createRepository() {
        return new SearchRepository(mapperProvider.get(), dataSourceProvider.get());
    }

    public static Factory<SearchRepository> create(Provider<SearchResultMapper> mapperProvider, Provider<CacheStore> dataSourceProvider) {
        return new SearchRepositoryProvider(mapperProvider, dataSourceProvider);
    }

}
