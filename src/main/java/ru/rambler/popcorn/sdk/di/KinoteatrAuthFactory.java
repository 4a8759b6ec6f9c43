/*
 * Produces a KassaApiClient by passing the KinoteatrAuthApiService from authServiceProvider to
 * KassaModule.provideAuthRepository. KassaApiClient is the type KassaConfigFactory consumes
 * through its apiClientProvider.
 */
package ru.rambler.popcorn.sdk.di;

import ru.rambler.kassa.sdk.auth.KassaApiClient;
import ru.rambler.kinoteatr_auth.api.KinoteatrAuthApiService;

/**
 * Factory for KassaApiClient, built by KassaModule.provideAuthRepository from the
 * KinoteatrAuthApiService that authServiceProvider supplies.
 */
public final class KinoteatrAuthFactory implements dagger.internal.Factory {
  private final KassaModule module;

  private final javax.inject.Provider<KinoteatrAuthApiService> authServiceProvider;

  public KinoteatrAuthFactory(KassaModule module, javax.inject.Provider<KinoteatrAuthApiService> authServiceProvider) {  
    // Assertion-only checks; with assertions off a null provider is kept and fails inside get().
    assert module != null;
    this.module = module;
    assert authServiceProvider != null;
    this.authServiceProvider = authServiceProvider;
  }

  public KassaApiClient get() {  
    // The auth service is fetched on every call; a null client from provideAuthRepository throws
    // NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(module.provideAuthRepository(authServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<KassaApiClient> create(KassaModule module, javax.inject.Provider<KinoteatrAuthApiService> authServiceProvider) {  
    return new KinoteatrAuthFactory(module, authServiceProvider);
  }
}
