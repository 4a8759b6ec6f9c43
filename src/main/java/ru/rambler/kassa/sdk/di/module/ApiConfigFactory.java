/*
 * Supplies StageSettings on demand: each get pulls an AppConfig from its provider, passes it to
 * NetworkModule.provideApiConfig and rejects a null result.
 */
package ru.rambler.kassa.sdk.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rambler.buyticket.config.StageSettings;
import ru.rambler.kassa.sdk.config.AppConfig;

public final class ApiConfigFactory implements Factory<StageSettings> {
  private final NetworkModule module;
  private final Provider<AppConfig> appConfigProvider;

  public ApiConfigFactory(NetworkModule module, Provider<AppConfig> appConfigProvider) {
    // These asserts only fire when the JVM has assertions enabled; otherwise a null module or
    // provider is stored and fails on the first get.
    assert module != null;
    this.module = module;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public StageSettings get() {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(
        module.provideApiConfig(appConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StageSettings> create(NetworkModule module, Provider<AppConfig> appConfigProvider) {
    return new ApiConfigFactory(module, appConfigProvider);
  }
}
