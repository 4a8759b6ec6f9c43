package ru.rambler.popcorn.sdk.data;

import ru.rambler.popcorn.sdk.data.storage.CacheItemStore;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;
import ru.rambler.popcorn.sdk.helpers.JsonParser;

/**
 * Provider of CacheStore; each call builds a CacheRepository over the local cache and JSON parser.
 */
public final class RepositoryFactory implements b.a.b_2<CacheStore> {
  private final DataModule module;

  private final javax.a.a_2<CacheItemStore> localCache;

  private final javax.a.a_2<JsonParser> sessionHelper;

  public RepositoryFactory(DataModule module, javax.a.a_2<CacheItemStore> localCache, javax.a.a_2<JsonParser> sessionHelper) {  
    assert module != null;
    this.module = module;
    assert localCache != null;
    this.localCache = localCache;
    assert sessionHelper != null;
    this.sessionHelper = sessionHelper;
  }

  @Override
  public CacheStore a() {
    return provideDataRepository();
  }

  public CacheStore provideDataRepository() {
    // Both dependencies are fetched at call time, and a null repository is rejected.
    return b.a.d_2.a(module.provideRepository(localCache.a(), sessionHelper.a()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<CacheStore> create(DataModule module, javax.a.a_2<CacheItemStore> localCache, javax.a.a_2<JsonParser> sessionHelper) {  
    return new RepositoryFactory(module, localCache, sessionHelper);
  }
}
