package ru.rambler.popcorn.sdk.di;

import okhttp3.x;
import ru.rambler.kassa.sdk.component.ApplicationComponent;

/**
 * Factory for the OkHttp client, built by AppModule.provideHttpClient from the
 * ApplicationComponent that kassaContextProvider supplies.
 */
public final class OkHttpClientFactory implements b.a.b_2 {
  private final AppModule module;

  private final javax.a.a_2<ApplicationComponent> kassaContextProvider;

  @Override
  public Object a() {
    return get();
  }

  public OkHttpClientFactory(AppModule module, javax.a.a_2<ApplicationComponent> kassaContextProvider) {  
    assert module != null;
    this.module = module;
    assert kassaContextProvider != null;
    this.kassaContextProvider = kassaContextProvider;
  }

  public x get() {  
    // Each call asks the module again for a client. A null client is rejected with the message
    // shown.
    return b.a.d_2.a(module.provideHttpClient(kassaContextProvider.a()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<x> create(AppModule module, javax.a.a_2<ApplicationComponent> kassaContextProvider) {  
    return new OkHttpClientFactory(module, kassaContextProvider);
  }
}
