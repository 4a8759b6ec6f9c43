/*
 * Supplies a PopcornDatabaseHelper to Dagger by passing the Context from its provider to
 * DataModule.provideStorage.
 */
package ru.rambler.popcorn.sdk.data;

import android.content.Context;

import ru.rambler.popcorn.sdk.data.storage.PopcornDatabaseHelper;

public final class StorageFactory implements dagger.internal.Factory<PopcornDatabaseHelper> {
  private final DataModule module;

  private final javax.inject.Provider<Context> context;

  public StorageFactory(DataModule module, javax.inject.Provider<Context> context) {  
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
  }

  @Override
  public PopcornDatabaseHelper get() {
    return provideStorage();
  }

  public PopcornDatabaseHelper provideStorage() {
    // This helper is the input that HttpClientFactory wraps into a StorIOSQLite client. Each call
    // here creates a new helper, and a null result throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(module.provideStorage(context.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<PopcornDatabaseHelper> create(DataModule module, javax.inject.Provider<Context> context) {  
    return new StorageFactory(module, context);
  }
}
