/*
 * Supplies a NetworkStateManager on each get by passing a Context from its provider to
 * NetworkModule.provideNetworkStateMonitor, which constructs a new manager every time.
 */
package ru.rambler.kassa.sdk.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;

public final class NetworkStateMonitorFactory implements Factory<NetworkStateManager> {
  private final NetworkModule module;
  private final Provider<Context> contextProvider;

  public NetworkStateMonitorFactory(NetworkModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkStateManager get() {
    // Separate get calls therefore return separate managers over whatever Context the provider
    // returns; a null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideNetworkStateMonitor(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NetworkStateManager> create(NetworkModule module, Provider<Context> contextProvider) {
    return new NetworkStateMonitorFactory(module, contextProvider);
  }
}
