/*
 * Supplies a RamblerIdClient on each get by passing an AppConfig from its provider to
 * NetworkModule.provideIdClient and rejecting a null result.
 */
package ru.rambler.kassa.sdk.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rambler.id.client.RamblerIdClient;
import ru.rambler.kassa.sdk.config.AppConfig;

public final class IdClientFactory implements Factory<RamblerIdClient> {
  private final NetworkModule module;
  private final Provider<AppConfig> appConfigProvider;

  public IdClientFactory(NetworkModule module, Provider<AppConfig> appConfigProvider) {
    // Asserts in the constructor only run with JVM assertions enabled; a null provider otherwise
    // fails at the first get.
    assert module != null;
    this.module = module;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public RamblerIdClient get() {
    // A new client object results from each get, since the module method constructs one with new.
    return Preconditions.checkNotNull(
        module.provideIdClient(appConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RamblerIdClient> create(NetworkModule module, Provider<AppConfig> appConfigProvider) {
    return new IdClientFactory(module, appConfigProvider);
  }
}
