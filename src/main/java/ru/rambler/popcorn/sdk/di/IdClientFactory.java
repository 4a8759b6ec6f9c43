package ru.rambler.popcorn.sdk.di;

import ru.rambler.id.client.RamblerIdClient;
import ru.rambler.kassa.sdk.component.ApplicationComponent;

/**
 * Factory for RamblerIdClient, built by AppModule.provideIdClient from the ApplicationComponent
 * that kassaContextProvider supplies.
 */
public final class IdClientFactory implements b.a.b_2 {
  private final AppModule module;

  private final javax.a.a_2<ApplicationComponent> kassaContextProvider;

  @Override
  public Object a() {
    return get();
  }

  public IdClientFactory(AppModule module, javax.a.a_2<ApplicationComponent> kassaContextProvider) {  
    assert module != null;
    this.module = module;
    assert kassaContextProvider != null;
    this.kassaContextProvider = kassaContextProvider;
  }

  public RamblerIdClient get() {  
    // The component provider is read on every call, so each get() asks the module again. A null
    // client is rejected.
    return b.a.d_2.a(module.provideIdClient(kassaContextProvider.a()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<RamblerIdClient> create(AppModule module, javax.a.a_2<ApplicationComponent> kassaContextProvider) {  
    return new IdClientFactory(module, kassaContextProvider);
  }
}
