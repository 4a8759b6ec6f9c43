/*
 * Supplies the StorIOSQLite client to Dagger. It reads a PopcornDatabaseHelper from its provider
 * and passes it to DataModule.provideClient, which wraps it by calling
 * PopcornDatabaseHelper.createStorIO.
 */
package ru.rambler.popcorn.sdk.data;

import ru.rambler.popcorn.sdk.data.storage.PopcornDatabaseHelper;

public final class HttpClientFactory implements dagger.internal.Factory<com.pushtorefresh.storio.sqlite.StorIOSQLite> {
  private final DataModule module;

  private final javax.inject.Provider<PopcornDatabaseHelper> storage;

  public HttpClientFactory(DataModule module, javax.inject.Provider<PopcornDatabaseHelper> storage) {  
    assert module != null;
    this.module = module;
    assert storage != null;
    this.storage = storage;
  }

  @Override
  public com.pushtorefresh.storio.sqlite.StorIOSQLite get() {
    return provideHttpClient();
  }

  public com.pushtorefresh.storio.sqlite.StorIOSQLite provideHttpClient() {
    // Whether a single database helper is shared across clients depends on the scope of the
    // storage provider, since this method builds a new client on every call; a null client throws
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(module.provideClient(storage.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<com.pushtorefresh.storio.sqlite.StorIOSQLite> create(DataModule module, javax.inject.Provider<PopcornDatabaseHelper> storage) {  
    return new HttpClientFactory(module, storage);
  }
}
