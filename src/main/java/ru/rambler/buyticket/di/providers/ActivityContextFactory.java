package ru.rambler.buyticket.di.providers;

import android.content.Context;

/**
 * Factory exposing the Activity held by ActivityModule as a Context.
 */
public final class ActivityContextFactory implements b.a.b_2 {
  private final ActivityModule module;

  public ActivityContextFactory(ActivityModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Object a() {
    return provide();
  }

  public Context provide() {  
    // A null activity passed to ActivityModule is rejected here with the message, not when the
    // module is constructed.
    return b.a.d_2.a(
        module.getContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<Context> create(ActivityModule module) {  
    return new ActivityContextFactory(module);
  }
}
