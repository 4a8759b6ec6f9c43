/*
 * Dagger factory that yields a NetworkStateManager from the AppComponent through
 * ServiceModule.provideNetworkState, resolving appProvider and calling the module on every get().
 * ProvideNetworkStateFactory takes this type as its first input.
 */
package ru.rambler.buyticket.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.config.AppComponent;

public final class ProvideNetworkStateMonitorFactory implements Factory<NetworkStateManager> {
  private final ServiceModule module;

  private final Provider<AppComponent> appProvider;

  /**
   * The asserts reject null arguments only when assertions are enabled. Otherwise a null
   * appProvider fails on the first get().
   */
  public ProvideNetworkStateMonitorFactory(ServiceModule module, Provider<AppComponent> appProvider) {
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public NetworkStateManager get() {
    return Preconditions.checkNotNull(
        module.provideNetworkState(appProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NetworkStateManager> create(
      ServiceModule module, Provider<AppComponent> appProvider) {
    return new ProvideNetworkStateMonitorFactory(module, appProvider);
  }
}
