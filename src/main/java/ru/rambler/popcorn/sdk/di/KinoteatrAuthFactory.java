package ru.rambler.popcorn.sdk.di;

import ru.rambler.kassa.sdk.auth.KassaApiClient;
import ru.rambler.kinoteatr_auth.api.KinoteatrAuthApiService;

/**
 * Factory for KassaApiClient, built by AppModule.provideAuthRepository from the
 * KinoteatrAuthApiService that authServiceProvider supplies.
 */
public final class KinoteatrAuthFactory implements b.a.b_2 {
  private final AppModule module;

  private final javax.a.a_2<KinoteatrAuthApiService> authServiceProvider;

  @Override
  public Object a() {
    return get();
  }

  public KinoteatrAuthFactory(AppModule module, javax.a.a_2<KinoteatrAuthApiService> authServiceProvider) {  
    assert module != null;
    this.module = module;
    assert authServiceProvider != null;
    this.authServiceProvider = authServiceProvider;
  }

  public KassaApiClient get() {  
    // The service is fetched from its provider on every call. A null from the module is rejected
    // rather than handed to dependents.
    return b.a.d_2.a(module.provideAuthRepository(authServiceProvider.a()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<KassaApiClient> create(AppModule module, javax.a.a_2<KinoteatrAuthApiService> authServiceProvider) {  
    return new KinoteatrAuthFactory(module, authServiceProvider);
  }
}
