/*
 * Supplies a PreferencesStore by taking a Context from its provider and passing it to
 * NetworkModule.provideLocalStorage, which builds a new store on each get.
 */
package ru.rambler.kassa.sdk.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rambler.kassa.sdk.storage.PreferencesStore;

public final class LocalStorageFactory implements Factory<PreferencesStore> {
  private final NetworkModule module;
  private final Provider<Context> contextProvider;

  public LocalStorageFactory(NetworkModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesStore get() {
    // Preconditions.checkNotNull turns a null result into a NullPointerException carrying the
    // message below, so callers never receive null from this factory.
    return Preconditions.checkNotNull(
        module.provideLocalStorage(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferencesStore> create(NetworkModule module, Provider<Context> contextProvider) {
    return new LocalStorageFactory(module, contextProvider);
  }
}
