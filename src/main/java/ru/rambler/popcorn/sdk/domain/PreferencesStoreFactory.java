/*
 * Supplies a ResultHolder. On every get() call it hands the Android SharedPreferences from its
 * provider to DomainModule.provideSdkConfig.
 */
package ru.rambler.popcorn.sdk.domain;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.rambler.popcorn.sdk.ResultHolder;

public final class PreferencesStoreFactory implements Factory<ResultHolder> {
  private final DomainModule module;
  private final Provider<SharedPreferences> preferencesProvider;

  public PreferencesStoreFactory(
      DomainModule module, Provider<SharedPreferences> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ResultHolder get() {
    // The preferences are fetched from the provider per call and not kept. If provideSdkConfig
    // returns null, NullPointerException is thrown with the message below.
    return Preconditions.checkNotNull(
        module.provideSdkConfig(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<ResultHolder> create(
      DomainModule module, Provider<SharedPreferences> preferencesProvider) {
    return new PreferencesStoreFactory(module, preferencesProvider);
  }
}
