/*
 * Builds an AppConfig from two inputs: SdkConfig from popcornContextProvider and KassaApiClient
 * from apiClientProvider, both passed to KassaModule.provideKassaSdk. KassaApiClient is the type
 * KinoteatrAuthFactory returns, and AppConfig is the type KassaSdkFactory consumes, so this
 * factory sits between those two in the type chain.
 */
package ru.rambler.popcorn.sdk.di;

import ru.rambler.kassa.sdk.auth.KassaApiClient;
import ru.rambler.kassa.sdk.config.AppConfig;
import ru.rambler.popcorn.sdk.SdkConfig;

/**
 * Factory for AppConfig. It combines the SdkConfig and KassaApiClient from two providers through
 * KassaModule.provideKassaSdk.
 */
public final class KassaConfigFactory implements dagger.internal.Factory {
  private final KassaModule module;

  private final javax.inject.Provider<SdkConfig> popcornContextProvider;

  private final javax.inject.Provider<KassaApiClient> apiClientProvider;

  public KassaConfigFactory(
      KassaModule module, 
      javax.inject.Provider<SdkConfig> popcornContextProvider, 
      javax.inject.Provider<KassaApiClient> apiClientProvider) {  
    // Each of the three asserts applies only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert popcornContextProvider != null;
    this.popcornContextProvider = popcornContextProvider;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
  }

  public AppConfig get() {  
    // Java evaluates arguments left to right, so the SdkConfig is fetched before the
    // KassaApiClient; if popcornContextProvider throws, apiClientProvider is never asked. A null
    // AppConfig throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(module.provideKassaSdk(popcornContextProvider.get(), apiClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<AppConfig> create(
      KassaModule module, 
      javax.inject.Provider<SdkConfig> popcornContextProvider, 
      javax.inject.Provider<KassaApiClient> apiClientProvider) {  
    // Passes the arguments to the constructor in the same order, so the asserts there apply to
    // create() as well.
    return new KassaConfigFactory(module, popcornContextProvider, apiClientProvider);
  }
}
