/*
 * Dagger factory that hands out the Context held by an ActivityModule. Each get() goes through
 * provide(), which asks the module again and throws a NullPointerException carrying the given
 * message if the module returns null.
 */
package ru.rambler.buyticket.di.providers;

import android.content.Context;

public final class ActivityContextFactory implements dagger.internal.Factory {
  private final ActivityModule module;

  public ActivityContextFactory(ActivityModule module) {  
    // Java runs this assert only when assertions are enabled, so a null module may otherwise pass
    // and fail later in provide().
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

  public static dagger.internal.Factory<Context> create(ActivityModule module) {  
    return new ActivityContextFactory(module);
  }
}
