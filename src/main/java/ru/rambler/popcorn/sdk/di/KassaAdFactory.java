package ru.rambler.popcorn.sdk.di;

import ru.rambler.kassa.sdk.api.services.impl.AccountService;
import ru.rambler.kassa.sdk.component.ApplicationComponent;

/**
 * Factory for AccountService, built by AppModule.provideAdService from the ApplicationComponent
 * that kassaContextProvider supplies.
 */
public final class KassaAdFactory implements b.a.b_2 {
  private final AppModule module;

  private final javax.a.a_2<ApplicationComponent> kassaContextProvider;

  @Override
  public Object a() {
    return get();
  }

  public KassaAdFactory(AppModule module, javax.a.a_2<ApplicationComponent> kassaContextProvider) {  
    assert module != null;
    this.module = module;
    assert kassaContextProvider != null;
    this.kassaContextProvider = kassaContextProvider;
  }

  public AccountService get() {  
    // The component provider is read on every call, so each get() asks the module again. A null
    // service is rejected.
    return b.a.d_2.a(module.provideAdService(kassaContextProvider.a()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<AccountService> create(AppModule module, javax.a.a_2<ApplicationComponent> kassaContextProvider) {  
    return new KassaAdFactory(module, kassaContextProvider);
  }
}
