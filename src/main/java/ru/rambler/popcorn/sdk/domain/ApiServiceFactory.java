/*
 * Supplies an ApiService to Dagger. On each get() call it hands the Retrofit instance from its
 * provider to DomainModule.provideApiService and rejects a null result.
 */
package ru.rambler.popcorn.sdk.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.rambler.popcorn.sdk.data.api.ApiService;

public final class ApiServiceFactory implements Factory<ApiService> {
  private final DomainModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceFactory(DomainModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // Retrofit is pulled from the provider on every call, and nothing is cached here. A null from
    // the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideApiService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiService> create(
      DomainModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiServiceFactory(module, retrofitProvider);
  }
}
