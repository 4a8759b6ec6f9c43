/*
 * Supplies StageSettings on demand. Every get() asks kassaContextProvider for an
 * ApplicationComponent, hands it to provideDomainConfig and returns the result only after a null
 * check.
 */
package ru.rambler.popcorn.sdk.di;

import ru.rambler.buyticket.config.StageSettings;
import ru.rambler.kassa.sdk.component.ApplicationComponent;

/**
 * Factory for StageSettings, built by KassaModule.provideDomainConfig from the ApplicationComponent
 * that kassaContextProvider supplies.
 */
public final class BuyTicketConfigFactory implements dagger.internal.Factory {
  private final KassaModule module;

  private final javax.inject.Provider<ApplicationComponent> kassaContextProvider;

  public BuyTicketConfigFactory(KassaModule module, javax.inject.Provider<ApplicationComponent> kassaContextProvider) {  
    // Checked only with assertions enabled, so a null argument can pass silently in a normal run.
    assert module != null;
    this.module = module;
    assert kassaContextProvider != null;
    this.kassaContextProvider = kassaContextProvider;
  }

  public StageSettings get() {  
    // The provider is queried on every call, so its own instance policy decides which component
    // provideDomainConfig receives; a null result throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(module.provideDomainConfig(kassaContextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<StageSettings> create(KassaModule module, javax.inject.Provider<ApplicationComponent> kassaContextProvider) {  
    return new BuyTicketConfigFactory(module, kassaContextProvider);
  }
}
