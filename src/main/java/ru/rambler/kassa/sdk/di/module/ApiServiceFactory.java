/*
 * Turns a Retrofit instance from its provider into an ApiService through
 * NetworkModule.provideApiService, once per get call, with a null check on the result.
 */
package ru.rambler.kassa.sdk.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.rambler.kassa.sdk.api.services.ApiService;

public final class ApiServiceFactory implements Factory<ApiService> {
  private final NetworkModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // provideApiService calls retrofit.create, so a new ApiService proxy is made on every get; a
    // null result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideApiService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiService> create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiServiceFactory(module, retrofitProvider);
  }
}
