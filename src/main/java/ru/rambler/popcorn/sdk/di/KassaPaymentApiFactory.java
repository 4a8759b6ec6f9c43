package ru.rambler.popcorn.sdk.di;

import ru.rambler.kassa.sdk.api.services.impl.CityRepository;
import ru.rambler.kassa.sdk.component.ApplicationComponent;

/**
 * Factory for CityRepository, built by AppModule.provideApiService from the ApplicationComponent
 * that kassaContextProvider supplies.
 */
public final class KassaPaymentApiFactory implements b.a.b_2 {
  private final AppModule module;

  private final javax.a.a_2<ApplicationComponent> kassaContextProvider;

  @Override
  public Object a() {
    return get();
  }

  public KassaPaymentApiFactory(AppModule module, javax.a.a_2<ApplicationComponent> kassaContextProvider) {  
    assert module != null;
    this.module = module;
    assert kassaContextProvider != null;
    this.kassaContextProvider = kassaContextProvider;
  }

  public CityRepository get() {  
    // Each get() reads the component provider again and calls the module anew. A null repository
    // is rejected with the message shown.
    return b.a.d_2.a(module.provideApiService(kassaContextProvider.a()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<CityRepository> create(AppModule module, javax.a.a_2<ApplicationComponent> kassaContextProvider) {  
    return new KassaPaymentApiFactory(module, kassaContextProvider);
  }
}
