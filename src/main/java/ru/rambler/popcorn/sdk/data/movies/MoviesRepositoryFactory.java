package ru.rambler.popcorn.sdk.data.movies;

import ru.rambler.popcorn.sdk.data.mapper.section.BookingMapper;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;

/**
 * Builds a new MoviesRepositoryImpl on each get(); note the mapper comes before the cache store,
 * unlike the featured factory.
 */
public final class MoviesRepositoryFactory implements b.a.b_2<MoviesRepositoryImpl> {
  private final javax.a.a_2<BookingMapper> mapperProvider;

  private final javax.a.a_2<CacheStore> cacheStoreProvider;

  public MoviesRepositoryFactory(
      javax.a.a_2<BookingMapper> mapperProvider,
      javax.a.a_2<CacheStore> cacheStoreProvider) {
    // Checked only with assertions enabled; a null provider otherwise fails inside get().
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert cacheStoreProvider != null;
    this.cacheStoreProvider = cacheStoreProvider;
  }

  @Override
  public MoviesRepositoryImpl a() {
    return get();
  }

  public MoviesRepositoryImpl get() {
    // Argument order follows the MoviesRepositoryImpl constructor: mapper, then cache store.
    return new MoviesRepositoryImpl(
        mapperProvider.a(), cacheStoreProvider.a());
  }

  public static b.a.b_2<MoviesRepositoryImpl> create(
      javax.a.a_2<BookingMapper> mapperProvider,
      javax.a.a_2<CacheStore> cacheStoreProvider) {
    return new MoviesRepositoryFactory(mapperProvider, cacheStoreProvider);
  }
}
