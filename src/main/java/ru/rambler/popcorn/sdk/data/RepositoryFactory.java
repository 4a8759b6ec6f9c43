/*
 * Supplies a CacheStore to Dagger. It reads a CacheItemStore and a JsonParser from its providers
 * and passes them to DataModule.provideRepository, which combines them into a CacheRepository. As
 * with the other factories here, construction only stores references and all work happens in get.
 */
package ru.rambler.popcorn.sdk.data;

import ru.rambler.popcorn.sdk.data.storage.CacheItemStore;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;
import ru.rambler.popcorn.sdk.helpers.JsonParser;

public final class RepositoryFactory implements dagger.internal.Factory<CacheStore> {
  private final DataModule module;

  private final javax.inject.Provider<CacheItemStore> localCache;

  /**
   * Although the field is named sessionHelper, it supplies the JsonParser that becomes
   * CacheRepository's second constructor argument.
   */
  private final javax.inject.Provider<JsonParser> sessionHelper;

  public RepositoryFactory(DataModule module, javax.inject.Provider<CacheItemStore> localCache, javax.inject.Provider<JsonParser> sessionHelper) {  
    assert module != null;
    this.module = module;
    assert localCache != null;
    this.localCache = localCache;
    assert sessionHelper != null;
    this.sessionHelper = sessionHelper;
  }

  @Override
  public CacheStore get() {
    return provideDataRepository();
  }

  public CacheStore provideDataRepository() {
    // Every call creates a new CacheRepository over whatever CacheItemStore the provider returns
    // at that moment; a null result throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(module.provideRepository(localCache.get(), sessionHelper.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<CacheStore> create(DataModule module, javax.inject.Provider<CacheItemStore> localCache, javax.inject.Provider<JsonParser> sessionHelper) {  
    return new RepositoryFactory(module, localCache, sessionHelper);
  }
}
