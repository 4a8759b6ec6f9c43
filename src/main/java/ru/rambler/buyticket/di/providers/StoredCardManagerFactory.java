package ru.rambler.buyticket.di.providers;

import retrofit2.Retrofit;

import ru.rambler.buyticket.api.service.StoredCardManager;

/**
 * Factory for StoredCardManager, created from the same Retrofit type used for BuyTicketApiService.
 */
public final class StoredCardManagerFactory implements b.a.b_2 {
  private final NetworkModule module;

  private final javax.a.a_2<Retrofit> retrofitProvider;

  public StoredCardManagerFactory(NetworkModule module,
      javax.a.a_2<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object a() {
    return provide();
  }

  public StoredCardManager provide() {  
    // Each call makes a new service proxy from the resolved Retrofit; a null result is rejected
    // with the message.
    return b.a.d_2.a(
        module.createStoredCardManager(retrofitProvider.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<StoredCardManager> create(NetworkModule module,
      javax.a.a_2<Retrofit> retrofitProvider) {  
    return new StoredCardManagerFactory(module, retrofitProvider);
  }
}
