/*
 * Supplies a SharedPreferencesStorage by taking a Context from its provider and handing it to
 * NetworkModule.provideDataStorage, which creates a new instance on each get.
 */
package ru.rambler.kassa.sdk.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rambler.buyticket.data.SharedPreferencesStorage;

public final class DataStorageFactory implements Factory<SharedPreferencesStorage> {
  private final NetworkModule module;
  private final Provider<Context> contextProvider;

  public DataStorageFactory(NetworkModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferencesStorage get() {
    // The Context provider is read on every call, so whichever Context it returns then backs the
    // new storage; a null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideDataStorage(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferencesStorage> create(NetworkModule module, Provider<Context> contextProvider) {
    return new DataStorageFactory(module, contextProvider);
  }
}
