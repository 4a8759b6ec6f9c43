package ru.rambler.buyticket.di.providers;

import retrofit2.Retrofit;

import ru.rambler.buyticket.api.service.BuyTicketApiService;

/**
 * Factory for BuyTicketApiService, created from the injected Retrofit.
 */
public final class ApiServiceFactory implements b.a.b_2 {
  private final NetworkModule module;

  private final javax.a.a_2<Retrofit> retrofitProvider;

  public ApiServiceFactory(NetworkModule module, javax.a.a_2<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object a() {
    return provide();
  }

  public BuyTicketApiService provide() {  
    // Every call asks Retrofit to create the proxy again; a null result is rejected with the
    // message.
    return b.a.d_2.a(
        module.createBuyTicketApiService(retrofitProvider.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<BuyTicketApiService> create(NetworkModule module,
      javax.a.a_2<Retrofit> retrofitProvider) {  
    return new ApiServiceFactory(module, retrofitProvider);
  }
}
