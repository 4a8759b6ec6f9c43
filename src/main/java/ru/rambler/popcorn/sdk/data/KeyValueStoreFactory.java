/*
 * Supplies a KeyValueStore to Dagger by passing the Context from its provider to
 * DataModule.provideLocalStorage, which returns a LocalKeyValueStore backed by the default
 * SharedPreferences.
 */
package ru.rambler.popcorn.sdk.data;

import android.content.Context;

import ru.rambler.popcorn.sdk.domain.KeyValueStore;

public final class KeyValueStoreFactory implements dagger.internal.Factory<KeyValueStore> {
  private final DataModule module;

  private final javax.inject.Provider<Context> context;

  public KeyValueStoreFactory(DataModule module, javax.inject.Provider<Context> context) {  
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
  }

  @Override
  public KeyValueStore get() {
    return provideKeyValueStore();
  }

  public KeyValueStore provideKeyValueStore() {
    // Each call creates a new store object, but every store opens the same default preferences
    // file, so they all see the same data. A null result throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(module.provideLocalStorage(context.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<KeyValueStore> create(DataModule module, javax.inject.Provider<Context> context) {  
    return new KeyValueStoreFactory(module, context);
  }
}
