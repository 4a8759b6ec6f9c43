/*
 * Dagger factory for BuyTicketApiService. Each provide() call takes a Retrofit from the injected
 * provider, passes it to NetworkModule.createBuyTicketApiService and refuses a null result with a
 * NullPointerException.
 */
package ru.rambler.buyticket.di.providers;

import retrofit2.Retrofit;

import ru.rambler.buyticket.api.service.BuyTicketApiService;

public final class ApiServiceFactory implements dagger.internal.Factory {
  private final NetworkModule module;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public ApiServiceFactory(NetworkModule module, javax.inject.Provider<Retrofit> retrofitProvider) {  
    // These asserts run only when assertions are enabled, so a null argument may otherwise go
    // unnoticed until provide() uses it.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * Nothing is cached here, so whether callers share one service object depends on how
   * retrofitProvider is scoped.
   */
  public BuyTicketApiService provide() {  
    return dagger.internal.Preconditions.checkNotNull(
        module.createBuyTicketApiService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<BuyTicketApiService> create(NetworkModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {  
    return new ApiServiceFactory(module, retrofitProvider);
  }
}
