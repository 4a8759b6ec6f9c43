package ru.rambler.popcorn.sdk.di;

import ru.rambler.buyticket.config.StageSettings;
import ru.rambler.kassa.sdk.component.ApplicationComponent;

/**
 * Factory for StageSettings, built by AppModule.provideDomainConfig from the ApplicationComponent
 * that kassaContextProvider supplies.
 */
public final class BuyTicketConfigFactory implements b.a.b_2 {
  private final AppModule module;

  private final javax.a.a_2<ApplicationComponent> kassaContextProvider;

  @Override
  public Object a() {
    return get();
  }

  public BuyTicketConfigFactory(AppModule module, javax.a.a_2<ApplicationComponent> kassaContextProvider) {  
    assert module != null;
    this.module = module;
    assert kassaContextProvider != null;
    this.kassaContextProvider = kassaContextProvider;
  }

  public StageSettings get() {  
    // The component provider is read on every call, so each get() asks the module again. A null
    // StageSettings is rejected.
    return b.a.d_2.a(module.provideDomainConfig(kassaContextProvider.a()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<StageSettings> create(AppModule module, javax.a.a_2<ApplicationComponent> kassaContextProvider) {  
    return new BuyTicketConfigFactory(module, kassaContextProvider);
  }
}
