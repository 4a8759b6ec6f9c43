/*
 * Supplies the default SharedPreferences to Dagger by passing the Context from its provider to
 * DataModule.providePreferences.
 */
package ru.rambler.popcorn.sdk.data;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesFactory implements dagger.internal.Factory<SharedPreferences> {
  private final DataModule module;

  private final javax.inject.Provider<Context> context;

  public PreferencesFactory(DataModule module, javax.inject.Provider<Context> context) {  
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
  }

  @Override
  public SharedPreferences get() {
    return providePreferences();
  }

  public SharedPreferences providePreferences() {
    // Each call reads the Context provider again and asks for the default preferences. This is the
    // same file that LocalKeyValueStore uses. A null result throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(module.providePreferences(context.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<SharedPreferences> create(DataModule module, javax.inject.Provider<Context> context) {  
    return new PreferencesFactory(module, context);
  }
}
