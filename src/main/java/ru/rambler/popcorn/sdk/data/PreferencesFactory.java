package ru.rambler.popcorn.sdk.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Provider of the context's default SharedPreferences, resolved again on each call.
 */
public final class PreferencesFactory implements b.a.b_2<SharedPreferences> {
  private final DataModule module;

  private final javax.a.a_2<Context> context;

  public PreferencesFactory(DataModule module, javax.a.a_2<Context> context) {  
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
  }

  @Override
  public SharedPreferences a() {
    return providePreferences();
  }

  public SharedPreferences providePreferences() {
    // A null preferences object from the module is rejected with the given message.
    return b.a.d_2.a(module.providePreferences(context.a()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<SharedPreferences> create(DataModule module, javax.a.a_2<Context> context) {  
    return new PreferencesFactory(module, context);
  }
}
