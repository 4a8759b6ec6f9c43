/*
 * Dagger factory that hands out ServiceModule's SharedPreferences via getPreferences() on every
 * get(). The same type is an input to the TutorialStorage and ConditionalDispatcher factories.
 */
package ru.rambler.buyticket.di.providers;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final ServiceModule module;

  public ProvideSharedPreferencesFactory(ServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    // A null from getPreferences() throws NullPointerException.
    return Preconditions.checkNotNull(
        module.getPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(ServiceModule module) {
    return new ProvideSharedPreferencesFactory(module);
  }
}
