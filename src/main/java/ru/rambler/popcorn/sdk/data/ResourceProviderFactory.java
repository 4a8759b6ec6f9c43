package ru.rambler.popcorn.sdk.data;

import android.content.Context;

import ru.rambler.popcorn.sdk.domain.StringStorage;

/**
 * Provider of StringStorage; despite its name it supplies the file-backed session store.
 */
public final class ResourceProviderFactory implements b.a.b_2<StringStorage> {
  private final DataModule module;

  private final javax.a.a_2<Context> context;

  public ResourceProviderFactory(DataModule module, javax.a.a_2<Context> context) {  
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
  }

  @Override
  public StringStorage a() {
    return provideResourceProvider();
  }

  public StringStorage provideResourceProvider() {
    // A null storage from the module is rejected with the given message.
    return b.a.d_2.a(module.provideSessionStore(context.a()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<StringStorage> create(DataModule module, javax.a.a_2<Context> context) {  
    return new ResourceProviderFactory(module, context);
  }
}
