/*
 * Dagger factory for PriceFormatter. It passes the Context from contextProvider to
 * NetworkModule.createResourceHelper, which builds the formatter from that context's Resources.
 */
package ru.rambler.buyticket.di.providers;

import android.content.Context;

import ru.rambler.buyticket.presentation.utils.PriceFormatter;

public final class ResourceHelperFactory implements dagger.internal.Factory {
  private final NetworkModule module;

  private final javax.inject.Provider<Context> contextProvider;

  /**
   * Null arguments are caught only when assertions are enabled.
   */
  public ResourceHelperFactory(NetworkModule module, javax.inject.Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * A new formatter is built per call, and it reads the Resources of the Context current at that
   * call.
   */
  public PriceFormatter provide() {  
    return dagger.internal.Preconditions.checkNotNull(
        module.createResourceHelper(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<PriceFormatter> create(NetworkModule module,
      javax.inject.Provider<Context> contextProvider) {  
    return new ResourceHelperFactory(module, contextProvider);
  }
}
