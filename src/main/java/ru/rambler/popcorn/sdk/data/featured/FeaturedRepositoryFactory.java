package ru.rambler.popcorn.sdk.data.featured;

import ru.rambler.popcorn.sdk.data.mapper.catalog.ItemListMapper;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;

/**
 * Builds a new FeaturedRepositoryImpl on each get(), pulling fresh dependencies from the providers
 * rather than holding instances.
 */
public final class FeaturedRepositoryFactory implements b.a.b_2<FeaturedRepositoryImpl> {
  private final javax.a.a_2<CacheStore> repositoryProvider;

  private final javax.a.a_2<ItemListMapper> mapperProvider;

  public FeaturedRepositoryFactory(
      javax.a.a_2<CacheStore> repositoryProvider, javax.a.a_2<ItemListMapper> mapperProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later, inside
    // get().
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public FeaturedRepositoryImpl a() {
    // Delegates so both entry points create the repository the same way.
    return get();
  }

  public FeaturedRepositoryImpl get() {
    return new FeaturedRepositoryImpl(
        repositoryProvider.a(), mapperProvider.a());
  }

  /**
   * Static entry point returning the factory behind its interface type.
   */
  public static b.a.b_2<FeaturedRepositoryImpl> create(
      javax.a.a_2<CacheStore> repositoryProvider, javax.a.a_2<ItemListMapper> mapperProvider) {
    return new FeaturedRepositoryFactory(repositoryProvider, mapperProvider);
  }
}
