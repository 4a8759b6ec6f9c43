/*
 * Dagger factory that builds a SearchMoviesRepository from a mapper provider and a cache store
 * provider.
 */
package ru.rambler.popcorn.sdk.data.search;

import javax.inject.Provider;

import dagger.internal.Factory;
import ru.rambler.popcorn.sdk.data.mapper.search.SearchResultMapper;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;

public final class SearchMoviesRepositoryProvider implements Factory<SearchMoviesRepository> {
    private final Provider<SearchResultMapper> mapperProvider;
    private final Provider<CacheStore> dataSourceProvider;

    @Override
    public SearchMoviesRepository get() {
        // Returns a new repository on each call, taking fresh values from both providers.
        return createRepository();
    }

    public SearchMoviesRepositoryProvider(Provider<SearchResultMapper> mapperProvider, Provider<CacheStore> dataSourceProvider) {
        // The assertions guard the providers only when assertions are enabled at runtime.
        // Otherwise a null provider slips through until createRepository() calls get() on it.
        assert mapperProvider != null;
        this.mapperProvider = mapperProvider;
        assert dataSourceProvider != null;
        this.dataSourceProvider = dataSourceProvider;
    }

    public SearchMoviesRepository createRepository() {
        return new SearchMoviesRepository(mapperProvider.get(), dataSourceProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor.
     */
    public static Factory<SearchMoviesRepository> create(Provider<SearchResultMapper> mapperProvider, Provider<CacheStore> dataSourceProvider) {
        return new SearchMoviesRepositoryProvider(mapperProvider, dataSourceProvider);
    }

}
