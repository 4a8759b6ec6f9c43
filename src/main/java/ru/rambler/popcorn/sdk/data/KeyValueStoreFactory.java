package ru.rambler.popcorn.sdk.data;

import android.content.Context;

import ru.rambler.popcorn.sdk.domain.KeyValueStore;

/**
 * Provider of KeyValueStore; each call wraps the default shared preferences of the context.
 */
public final class KeyValueStoreFactory implements b.a.b_2<KeyValueStore> {
  private final DataModule module;

  private final javax.a.a_2<Context> context;

  public KeyValueStoreFactory(DataModule module, javax.a.a_2<Context> context) {  
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
  }

  @Override
  public KeyValueStore a() {
    return provideKeyValueStore();
  }

  public KeyValueStore provideKeyValueStore() {
    // A null store from the module is rejected with the given message.
    return b.a.d_2.a(module.provideLocalStorage(context.a()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<KeyValueStore> create(DataModule module, javax.a.a_2<Context> context) {  
    return new KeyValueStoreFactory(module, context);
  }
}
