/*
 * Adapts KassaModule.provideBuyTicketApi to the dagger Factory contract. The constructor stores
 * the module and an ApplicationComponent provider, and each get() pulls a component from that
 * provider and passes it to the module method.
 */
package ru.rambler.popcorn.sdk.di;

import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.kassa.sdk.component.ApplicationComponent;

/**
 * Factory for RetryHandlerProvider, built by KassaModule.provideBuyTicketApi from the
 * ApplicationComponent that kassaContextProvider supplies.
 */
public final class BuyTicketApiFactory implements dagger.internal.Factory {
  private final KassaModule module;

  private final javax.inject.Provider<ApplicationComponent> kassaContextProvider;

  public BuyTicketApiFactory(KassaModule module, javax.inject.Provider<ApplicationComponent> kassaContextProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null module is kept
    // and fails later inside get().
    assert module != null;
    this.module = module;
    assert kassaContextProvider != null;
    this.kassaContextProvider = kassaContextProvider;
  }

  public RetryHandlerProvider get() {  
    // A null from provideBuyTicketApi turns into a NullPointerException with this message, so
    // callers never receive null.
    return dagger.internal.Preconditions.checkNotNull(module.provideBuyTicketApi(kassaContextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<RetryHandlerProvider> create(KassaModule module, javax.inject.Provider<ApplicationComponent> kassaContextProvider) {  
    return new BuyTicketApiFactory(module, kassaContextProvider);
  }
}
