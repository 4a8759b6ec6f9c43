package ru.rambler.popcorn.sdk.di;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.component.ApplicationComponent;

/**
 * Factory for NetworkStateManager, built by AppModule.provideNetworkState from the
 * ApplicationComponent that kassaContextProvider supplies.
 */
public final class NetworkStateFactory implements b.a.b_2 {
  private final AppModule module;

  private final javax.a.a_2<ApplicationComponent> kassaContextProvider;

  @Override
  public Object a() {
    return get();
  }

  public NetworkStateFactory(AppModule module, javax.a.a_2<ApplicationComponent> kassaContextProvider) {  
    assert module != null;
    this.module = module;
    assert kassaContextProvider != null;
    this.kassaContextProvider = kassaContextProvider;
  }

  public NetworkStateManager get() {  
    // The component provider is read on every call, so each get() asks the module again. A null
    // manager is rejected.
    return b.a.d_2.a(module.provideNetworkState(kassaContextProvider.a()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<NetworkStateManager> create(AppModule module, javax.a.a_2<ApplicationComponent> kassaContextProvider) {  
    return new NetworkStateFactory(module, kassaContextProvider);
  }
}
