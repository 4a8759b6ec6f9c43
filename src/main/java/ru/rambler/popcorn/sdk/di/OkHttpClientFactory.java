/*
 * Supplies an OkHttpClient by handing the ApplicationComponent from kassaContextProvider to
 * KassaModule.provideHttpClient. OkHttpClient is one of the three inputs RetrofitFactory takes.
 */
package ru.rambler.popcorn.sdk.di;

import okhttp3.OkHttpClient;
import ru.rambler.kassa.sdk.component.ApplicationComponent;

/**
 * Factory for the OkHttp client, built by KassaModule.provideHttpClient from the
 * ApplicationComponent that kassaContextProvider supplies.
 */
public final class OkHttpClientFactory implements dagger.internal.Factory {
  private final KassaModule module;

  private final javax.inject.Provider<ApplicationComponent> kassaContextProvider;

  public OkHttpClientFactory(KassaModule module, javax.inject.Provider<ApplicationComponent> kassaContextProvider) {  
    // Runs only with assertions enabled.
    assert module != null;
    this.module = module;
    assert kassaContextProvider != null;
    this.kassaContextProvider = kassaContextProvider;
  }

  public OkHttpClient get() {  
    // The component is fetched on every call before provideHttpClient runs; a null client throws
    // NullPointerException with the message.
    return dagger.internal.Preconditions.checkNotNull(module.provideHttpClient(kassaContextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<OkHttpClient> create(KassaModule module, javax.inject.Provider<ApplicationComponent> kassaContextProvider) {  
    return new OkHttpClientFactory(module, kassaContextProvider);
  }
}
