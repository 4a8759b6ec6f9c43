/*
 * Supplies FeaturedRepositoryImpl instances for dagger from a CacheStore provider and an
 * ItemListMapper provider. Each get call builds a new repository from fresh provider reads.
 */
package ru.rambler.popcorn.sdk.data.featured;

import ru.rambler.popcorn.sdk.data.mapper.catalog.ItemListMapper;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;

public final class FeaturedRepositoryFactory implements dagger.internal.Factory<FeaturedRepositoryImpl> {
  private final javax.inject.Provider<CacheStore> repositoryProvider;

  private final javax.inject.Provider<ItemListMapper> mapperProvider;

  public FeaturedRepositoryFactory(
      javax.inject.Provider<CacheStore> repositoryProvider, javax.inject.Provider<ItemListMapper> mapperProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  /**
   * The field named repositoryProvider holds the CacheStore provider. Its value goes first,
   * matching the FeaturedRepositoryImpl constructor order of cacheStore, then mapper.
   */
  public FeaturedRepositoryImpl get() {
    return new FeaturedRepositoryImpl(
        repositoryProvider.get(), mapperProvider.get());
  }

  public static dagger.internal.Factory<FeaturedRepositoryImpl> create(
      javax.inject.Provider<CacheStore> repositoryProvider, javax.inject.Provider<ItemListMapper> mapperProvider) {
    return new FeaturedRepositoryFactory(repositoryProvider, mapperProvider);
  }
}
