package ru.rambler.popcorn.sdk.di;

import ru.rambler.kassa.sdk.auth.KassaApiClient;
import ru.rambler.kassa.sdk.config.AppConfig;
import ru.rambler.popcorn.sdk.SdkConfig;

/**
 * Factory for AppConfig. It combines the SdkConfig and KassaApiClient from two providers through
 * AppModule.provideKassaSdk.
 */
public final class KassaConfigFactory implements b.a.b_2 {
  private final AppModule module;

  private final javax.a.a_2<SdkConfig> popcornContextProvider;

  private final javax.a.a_2<KassaApiClient> apiClientProvider;

  @Override
  public Object a() {
    return get();
  }

  public KassaConfigFactory(
      AppModule module, 
      javax.a.a_2<SdkConfig> popcornContextProvider, 
      javax.a.a_2<KassaApiClient> apiClientProvider) {  
    assert module != null;
    this.module = module;
    assert popcornContextProvider != null;
    this.popcornContextProvider = popcornContextProvider;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
  }

  public AppConfig get() {  
    // popcornContextProvider is read before apiClientProvider. Keep that order if either provider
    // has side effects. A null AppConfig is rejected.
    return b.a.d_2.a(module.provideKassaSdk(popcornContextProvider.a(), apiClientProvider.a()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<AppConfig> create(
      AppModule module, 
      javax.a.a_2<SdkConfig> popcornContextProvider, 
      javax.a.a_2<KassaApiClient> apiClientProvider) {  
    return new KassaConfigFactory(module, popcornContextProvider, apiClientProvider);
  }
}
