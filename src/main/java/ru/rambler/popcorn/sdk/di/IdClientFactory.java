/*
 * Produces a RamblerIdClient for injection. get() fetches an ApplicationComponent from
 * kassaContextProvider on each call and delegates to provideIdClient, while the static create()
 * simply forwards to the constructor.
 */
package ru.rambler.popcorn.sdk.di;

import ru.rambler.id.client.RamblerIdClient;
import ru.rambler.kassa.sdk.component.ApplicationComponent;

/**
 * Factory for RamblerIdClient, built by KassaModule.provideIdClient from the ApplicationComponent
 * that kassaContextProvider supplies.
 */
public final class IdClientFactory implements dagger.internal.Factory {
  private final KassaModule module;

  private final javax.inject.Provider<ApplicationComponent> kassaContextProvider;

  public IdClientFactory(KassaModule module, javax.inject.Provider<ApplicationComponent> kassaContextProvider) {  
    // Only enforced with assertions on; without them a null module fails on the first get().
    assert module != null;
    this.module = module;
    assert kassaContextProvider != null;
    this.kassaContextProvider = kassaContextProvider;
  }

  public RamblerIdClient get() {  
    // The component is fetched before provideIdClient runs; a null client is turned into a
    // NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(module.provideIdClient(kassaContextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<RamblerIdClient> create(KassaModule module, javax.inject.Provider<ApplicationComponent> kassaContextProvider) {  
    return new IdClientFactory(module, kassaContextProvider);
  }
}
