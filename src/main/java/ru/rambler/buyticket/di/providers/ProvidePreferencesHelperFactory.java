/*
 * Dagger factory that produces a ConditionalDispatcher from a SettingsProvider and
 * SharedPreferences via ServiceModule.provideColorsConfig. ProvideLocalRepositoryFactory builds a
 * SettingsProvider of the type taken here, and ProvideSharedPreferencesFactory supplies the
 * SharedPreferences type. Each get() resolves both inputs again, so unscoped providers rebuild
 * them on every call.
 */
package ru.rambler.buyticket.di.providers;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.rambler.buyticket.storage.SettingsProvider;
import ru.rambler.buyticket.utils.ConditionalDispatcher;

public final class ProvidePreferencesHelperFactory implements Factory<ConditionalDispatcher> {
  private final ServiceModule module;

  private final Provider<SettingsProvider> dataSourceProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public ProvidePreferencesHelperFactory(
      ServiceModule module,
      Provider<SettingsProvider> dataSourceProvider,
      Provider<SharedPreferences> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ConditionalDispatcher get() {
    // SettingsProvider is resolved first, then SharedPreferences. A null ConditionalDispatcher
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideColorsConfig(dataSourceProvider.get(), preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConditionalDispatcher> create(
      ServiceModule module,
      Provider<SettingsProvider> dataSourceProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new ProvidePreferencesHelperFactory(module, dataSourceProvider, preferencesProvider);
  }
}
