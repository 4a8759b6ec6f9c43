/*
 * Dagger factory that builds an ErrorMapper from a NetworkStateManager and a ResourceProvider,
 * passed in that order to ServiceModule.provideNetworkRepository. NetworkStateManager is the type
 * ProvideNetworkStateMonitorFactory supplies. Nothing is stored between calls, so each get()
 * resolves both providers and invokes the module again.
 */
package ru.rambler.buyticket.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.domain.ErrorMapper;
import ru.rambler.buyticket.domain.ResourceProvider;

public final class ProvideNetworkStateFactory implements Factory<ErrorMapper> {
  private final ServiceModule module;

  private final Provider<NetworkStateManager> networkMonitorProvider;

  private final Provider<ResourceProvider> cartProvider;

  public ProvideNetworkStateFactory(
      ServiceModule module,
      Provider<NetworkStateManager> networkMonitorProvider,
      Provider<ResourceProvider> cartProvider) {
    assert module != null;
    this.module = module;
    assert networkMonitorProvider != null;
    this.networkMonitorProvider = networkMonitorProvider;
    assert cartProvider != null;
    this.cartProvider = cartProvider;
  }

  @Override
  public ErrorMapper get() {
    // NetworkStateManager is resolved before ResourceProvider, and if either provider throws, the
    // module is never called. A null ErrorMapper throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideNetworkRepository(networkMonitorProvider.get(), cartProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ErrorMapper> create(
      ServiceModule module,
      Provider<NetworkStateManager> networkMonitorProvider,
      Provider<ResourceProvider> cartProvider) {
    return new ProvideNetworkStateFactory(module, networkMonitorProvider, cartProvider);
  }
}
