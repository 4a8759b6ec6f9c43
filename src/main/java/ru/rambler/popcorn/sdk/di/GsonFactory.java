/*
 * Wraps KassaModule.provideGson as a dagger Factory that needs no other dependency and rejects a
 * null Gson with a NullPointerException.
 */
package ru.rambler.popcorn.sdk.di;

public final class GsonFactory implements dagger.internal.Factory {
  private final KassaModule module;

  public GsonFactory(KassaModule module) {  
    // Skipped unless assertions are enabled.
    assert module != null;
    this.module = module;
  }

  public com.google.gson.Gson get() {  
    return dagger.internal.Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<com.google.gson.Gson> create(KassaModule module) {  
    return new GsonFactory(module);
  }
}
