/*
 * Exposes a NetworkStateManager. Each get() resolves the ApplicationComponent from
 * kassaContextProvider, passes it to KassaModule.provideNetworkState and hands back the manager
 * only if it is non-null; create() is a plain constructor call.
 */
package ru.rambler.popcorn.sdk.di;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.component.ApplicationComponent;

/**
 * Factory for NetworkStateManager, built by KassaModule.provideNetworkState from the
 * ApplicationComponent that kassaContextProvider supplies.
 */
public final class NetworkStateFactory implements dagger.internal.Factory {
  private final KassaModule module;

  private final javax.inject.Provider<ApplicationComponent> kassaContextProvider;

  public NetworkStateFactory(KassaModule module, javax.inject.Provider<ApplicationComponent> kassaContextProvider) {  
    // Skipped when assertions are disabled, so null can pass through here.
    assert module != null;
    this.module = module;
    assert kassaContextProvider != null;
    this.kassaContextProvider = kassaContextProvider;
  }

  public NetworkStateManager get() {  
    // Nothing is cached here: repeated calls repeat both the provider lookup and
    // provideNetworkState, and a null result raises NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(module.provideNetworkState(kassaContextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<NetworkStateManager> create(KassaModule module, javax.inject.Provider<ApplicationComponent> kassaContextProvider) {  
    return new NetworkStateFactory(module, kassaContextProvider);
  }
}
