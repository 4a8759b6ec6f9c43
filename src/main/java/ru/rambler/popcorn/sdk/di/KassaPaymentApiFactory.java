/*
 * Supplies CityRepository through KassaModule.provideApiService. Each get() resolves the
 * ApplicationComponent from kassaContextProvider, hands it to the module method and throws instead
 * of returning null.
 */
package ru.rambler.popcorn.sdk.di;

import ru.rambler.kassa.sdk.api.services.impl.CityRepository;
import ru.rambler.kassa.sdk.component.ApplicationComponent;

/**
 * Factory for CityRepository, built by KassaModule.provideApiService from the ApplicationComponent
 * that kassaContextProvider supplies.
 */
public final class KassaPaymentApiFactory implements dagger.internal.Factory {
  private final KassaModule module;

  private final javax.inject.Provider<ApplicationComponent> kassaContextProvider;

  public KassaPaymentApiFactory(KassaModule module, javax.inject.Provider<ApplicationComponent> kassaContextProvider) {  
    // These asserts take effect only when the JVM enables assertions.
    assert module != null;
    this.module = module;
    assert kassaContextProvider != null;
    this.kassaContextProvider = kassaContextProvider;
  }

  public CityRepository get() {  
    // No result is stored here, so every get() calls kassaContextProvider.get() and
    // provideApiService again; a null repository raises NullPointerException carrying this
    // message.
    return dagger.internal.Preconditions.checkNotNull(module.provideApiService(kassaContextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<CityRepository> create(KassaModule module, javax.inject.Provider<ApplicationComponent> kassaContextProvider) {  
    return new KassaPaymentApiFactory(module, kassaContextProvider);
  }
}
