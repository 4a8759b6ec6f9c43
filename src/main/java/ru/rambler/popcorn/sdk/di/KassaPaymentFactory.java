package ru.rambler.popcorn.sdk.di;

import ru.rambler.kassa.sdk.component.ApplicationComponent;
import ru.rambler.kassa.sdk.ui3.SessionManager;

/**
 * Factory for SessionManager, built by AppModule.provideSettings from the ApplicationComponent
 * that kassaContextProvider supplies.
 */
public final class KassaPaymentFactory implements b.a.b_2 {
  private final AppModule module;

  private final javax.a.a_2<ApplicationComponent> kassaContextProvider;

  @Override
  public Object a() {
    return get();
  }

  public KassaPaymentFactory(AppModule module, javax.a.a_2<ApplicationComponent> kassaContextProvider) {  
    assert module != null;
    this.module = module;
    assert kassaContextProvider != null;
    this.kassaContextProvider = kassaContextProvider;
  }

  public SessionManager get() {  
    // The component provider is read on every call, so each get() asks the module again. A null
    // manager is rejected.
    return b.a.d_2.a(module.provideSettings(kassaContextProvider.a()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<SessionManager> create(AppModule module, javax.a.a_2<ApplicationComponent> kassaContextProvider) {  
    return new KassaPaymentFactory(module, kassaContextProvider);
  }
}
