/*
 * Builds CategoryRepository instances for Dagger from two javax.inject providers, one for the
 * CacheStore and one for the OptionGroupMapper.
 */
package ru.rambler.popcorn.sdk.data.category;

import ru.rambler.popcorn.sdk.data.mapper.option.OptionGroupMapper;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;

public final class CategoryRepositoryProvider implements dagger.internal.Factory<CategoryRepository> {

    private final javax.inject.Provider<CacheStore> cacheProvider;

    private final javax.inject.Provider<OptionGroupMapper> mapperProvider;

    public CategoryRepositoryProvider(javax.inject.Provider<CacheStore> cacheProvider,
                                      javax.inject.Provider<OptionGroupMapper> mapperProvider) {
        // The asserts check for null only when assertions are enabled; with them off a null
        // provider is kept and surfaces as a NullPointerException on the first get.
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
        assert mapperProvider != null;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public CategoryRepository get() {
        return createRepository();
    }

    /**
     * Asks each provider for a value on every call, so whether repositories share a cache or
     * mapper depends on what those providers hand back.
     */
    public CategoryRepository createRepository() {
        return new CategoryRepository(cacheProvider.get(), mapperProvider.get());
    }

    public static dagger.internal.Factory<CategoryRepository> create(javax.inject.Provider<CacheStore> cacheProvider,
                                                     javax.inject.Provider<OptionGroupMapper> mapperProvider) {
        return new CategoryRepositoryProvider(cacheProvider, mapperProvider);
    }
}
