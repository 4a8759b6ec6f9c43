/*
 * Dagger factory that returns AppModule.getContext() on every request and throws a
 * NullPointerException with the given message if that Context is null.
 */
package ru.rambler.buyticket.di.providers;

import android.content.Context;

public final class ContextFactory implements dagger.internal.Factory {
  private final AppModule module;

  public ContextFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {
    return provide();
  }

  public Context provide() {  
    return dagger.internal.Preconditions.checkNotNull(
        module.getContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point, same as calling the constructor.
   */
  public static dagger.internal.Factory<Context> create(AppModule module) {  
    return new ContextFactory(module);
  }
}
