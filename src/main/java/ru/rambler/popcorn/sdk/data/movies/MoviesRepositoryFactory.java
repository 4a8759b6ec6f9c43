/*
 * Supplies MoviesRepositoryImpl instances for dagger from a BookingMapper provider and a
 * CacheStore provider, both stored at construction.
 */
package ru.rambler.popcorn.sdk.data.movies;

import ru.rambler.popcorn.sdk.data.mapper.section.BookingMapper;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;

public final class MoviesRepositoryFactory implements dagger.internal.Factory<MoviesRepositoryImpl> {
  private final javax.inject.Provider<BookingMapper> mapperProvider;

  private final javax.inject.Provider<CacheStore> cacheStoreProvider;

  public MoviesRepositoryFactory(
      javax.inject.Provider<BookingMapper> mapperProvider,
      javax.inject.Provider<CacheStore> cacheStoreProvider) {
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert cacheStoreProvider != null;
    this.cacheStoreProvider = cacheStoreProvider;
  }

  /**
   * Each call creates a new repository, reading both providers again and passing mapper before
   * cacheStore, as the MoviesRepositoryImpl constructor expects. When assertions are enabled, the
   * constructor above rejects null providers.
   */
  public MoviesRepositoryImpl get() {
    return new MoviesRepositoryImpl(
        mapperProvider.get(), cacheStoreProvider.get());
  }

  public static dagger.internal.Factory<MoviesRepositoryImpl> create(
      javax.inject.Provider<BookingMapper> mapperProvider,
      javax.inject.Provider<CacheStore> cacheStoreProvider) {
    return new MoviesRepositoryFactory(mapperProvider, cacheStoreProvider);
  }
}
