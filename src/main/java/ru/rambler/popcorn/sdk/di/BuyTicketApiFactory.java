package ru.rambler.popcorn.sdk.di;

import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.kassa.sdk.component.ApplicationComponent;

/**
 * Factory for RetryHandlerProvider, built by AppModule.provideBuyTicketApi from the
 * ApplicationComponent that kassaContextProvider supplies.
 */
public final class BuyTicketApiFactory implements b.a.b_2 {
  private final AppModule module;

  private final javax.a.a_2<ApplicationComponent> kassaContextProvider;

  @Override
  public Object a() {
    return get();
  }

  public BuyTicketApiFactory(AppModule module, javax.a.a_2<ApplicationComponent> kassaContextProvider) {  
    assert module != null;
    this.module = module;
    assert kassaContextProvider != null;
    this.kassaContextProvider = kassaContextProvider;
  }

  public RetryHandlerProvider get() {  
    // The component provider is read on every call, so each get() asks the module again. A null
    // handler provider is rejected.
    return b.a.d_2.a(module.provideBuyTicketApi(kassaContextProvider.a()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<RetryHandlerProvider> create(AppModule module, javax.a.a_2<ApplicationComponent> kassaContextProvider) {  
    return new BuyTicketApiFactory(module, kassaContextProvider);
  }
}
