/*
 * Dagger factory that builds a TutorialStorage from SharedPreferences through
 * ServiceModule.provideAllGoodsStore. It re-reads the preferences provider and re-invokes the
 * module on each get(). ProvideSharedPreferencesFactory in this package supplies a
 * SharedPreferences binding of the same type.
 */
package ru.rambler.buyticket.di.providers;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.combo.TutorialStorage;

public final class ProvideGoodsStoreFactory implements Factory<TutorialStorage> {
  private final ServiceModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Null arguments are caught by assert only when assertions are enabled.
   */
  public ProvideGoodsStoreFactory(
      ServiceModule module, Provider<SharedPreferences> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TutorialStorage get() {
    return Preconditions.checkNotNull(
        module.provideAllGoodsStore(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TutorialStorage> create(
      ServiceModule module, Provider<SharedPreferences> preferencesProvider) {
    return new ProvideGoodsStoreFactory(module, preferencesProvider);
  }
}
