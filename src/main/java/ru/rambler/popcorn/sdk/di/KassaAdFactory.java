/*
 * Exposes AccountService through KassaModule.provideAdService. Each get() fetches the
 * ApplicationComponent from kassaContextProvider, calls the module method with it, and rejects a
 * null return before handing the service out.
 */
package ru.rambler.popcorn.sdk.di;

import ru.rambler.kassa.sdk.api.services.impl.AccountService;
import ru.rambler.kassa.sdk.component.ApplicationComponent;

/**
 * Factory for AccountService, built by KassaModule.provideAdService from the ApplicationComponent
 * that kassaContextProvider supplies.
 */
public final class KassaAdFactory implements dagger.internal.Factory {
  private final KassaModule module;

  private final javax.inject.Provider<ApplicationComponent> kassaContextProvider;

  public KassaAdFactory(KassaModule module, javax.inject.Provider<ApplicationComponent> kassaContextProvider) {  
    // Assertion-only check, so with assertions disabled a null module is accepted here.
    assert module != null;
    this.module = module;
    assert kassaContextProvider != null;
    this.kassaContextProvider = kassaContextProvider;
  }

  public AccountService get() {  
    // Nothing is cached in this class; repeated get() calls repeat both the provider lookup and
    // provideAdService.
    return dagger.internal.Preconditions.checkNotNull(module.provideAdService(kassaContextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<AccountService> create(KassaModule module, javax.inject.Provider<ApplicationComponent> kassaContextProvider) {  
    return new KassaAdFactory(module, kassaContextProvider);
  }
}
