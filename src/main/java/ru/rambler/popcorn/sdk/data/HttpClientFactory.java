package ru.rambler.popcorn.sdk.data;

import ru.rambler.popcorn.sdk.data.storage.PopcornDatabaseHelper;

/**
 * Despite its name, provides the storage client built from the database helper.
 */
public final class HttpClientFactory implements b.a.b_2<com.g.a.c.c_2> {
  private final DataModule module;

  private final javax.a.a_2<PopcornDatabaseHelper> storage;

  public HttpClientFactory(DataModule module, javax.a.a_2<PopcornDatabaseHelper> storage) {  
    assert module != null;
    this.module = module;
    assert storage != null;
    this.storage = storage;
  }

  @Override
  public com.g.a.c.c_2 a() {
    return provideHttpClient();
  }

  public com.g.a.c.c_2 provideHttpClient() {
    // A null client from the module is rejected with the given message.
    return b.a.d_2.a(module.provideClient(storage.a()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<com.g.a.c.c_2> create(DataModule module, javax.a.a_2<PopcornDatabaseHelper> storage) {  
    return new HttpClientFactory(module, storage);
  }
}
