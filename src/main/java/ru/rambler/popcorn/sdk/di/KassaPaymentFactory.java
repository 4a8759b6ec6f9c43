/*
 * Produces a SessionManager by feeding the ApplicationComponent from kassaContextProvider into
 * KassaModule.provideSettings on each get(). The static create() forwards to the constructor and
 * returns it typed as Factory<SessionManager>.
 */
package ru.rambler.popcorn.sdk.di;

import ru.rambler.kassa.sdk.component.ApplicationComponent;
import ru.rambler.kassa.sdk.ui3.SessionManager;

/**
 * Factory for SessionManager, built by KassaModule.provideSettings from the ApplicationComponent
 * that kassaContextProvider supplies.
 */
public final class KassaPaymentFactory implements dagger.internal.Factory {
  private final KassaModule module;

  private final javax.inject.Provider<ApplicationComponent> kassaContextProvider;

  public KassaPaymentFactory(KassaModule module, javax.inject.Provider<ApplicationComponent> kassaContextProvider) {  
    // Enforced only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert kassaContextProvider != null;
    this.kassaContextProvider = kassaContextProvider;
  }

  public SessionManager get() {  
    // The component is resolved first, then passed to provideSettings; a null SessionManager turns
    // into a NullPointerException instead of being returned.
    return dagger.internal.Preconditions.checkNotNull(module.provideSettings(kassaContextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<SessionManager> create(KassaModule module, javax.inject.Provider<ApplicationComponent> kassaContextProvider) {  
    return new KassaPaymentFactory(module, kassaContextProvider);
  }
}
