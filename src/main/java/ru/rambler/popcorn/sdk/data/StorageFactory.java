package ru.rambler.popcorn.sdk.data;

import android.content.Context;

import ru.rambler.popcorn.sdk.data.storage.PopcornDatabaseHelper;

/**
 * Provider of the database helper; each call creates a new helper for the supplied context.
 */
public final class StorageFactory implements b.a.b_2<PopcornDatabaseHelper> {
  private final DataModule module;

  private final javax.a.a_2<Context> context;

  public StorageFactory(DataModule module, javax.a.a_2<Context> context) {  
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
  }

  @Override
  public PopcornDatabaseHelper a() {
    return provideStorage();
  }

  public PopcornDatabaseHelper provideStorage() {
    // A null helper from the module is rejected with the given message.
    return b.a.d_2.a(module.provideStorage(context.a()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<PopcornDatabaseHelper> create(DataModule module, javax.a.a_2<Context> context) {  
    return new StorageFactory(module, context);
  }
}
