/*
 * Supplies a StringStorage to Dagger by passing the Context from its provider to
 * DataModule.provideSessionStore, which returns a FileStorage.
 */
package ru.rambler.popcorn.sdk.data;

import android.content.Context;

import ru.rambler.popcorn.sdk.domain.StringStorage;

public final class ResourceProviderFactory implements dagger.internal.Factory<StringStorage> {
  private final DataModule module;

  private final javax.inject.Provider<Context> context;

  public ResourceProviderFactory(DataModule module, javax.inject.Provider<Context> context) {  
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
  }

  @Override
  public StringStorage get() {
    return provideResourceProvider();
  }

  public StringStorage provideResourceProvider() {
    // The method name and the module method name differ, but both produce the same FileStorage. A
    // new one is created per call, and null throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(module.provideSessionStore(context.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<StringStorage> create(DataModule module, javax.inject.Provider<Context> context) {  
    return new ResourceProviderFactory(module, context);
  }
}
