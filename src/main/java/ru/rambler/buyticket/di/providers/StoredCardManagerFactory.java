/*
 * Dagger factory for StoredCardManager. Each provide() call takes a Retrofit from
 * retrofitProvider, lets NetworkModule.createStoredCardManager build the interface from it and
 * rejects a null result.
 */
package ru.rambler.buyticket.di.providers;

import retrofit2.Retrofit;

import ru.rambler.buyticket.api.service.StoredCardManager;

public final class StoredCardManagerFactory implements dagger.internal.Factory {
  private final NetworkModule module;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  /**
   * The asserts check the arguments only when assertions are enabled.
   */
  public StoredCardManagerFactory(NetworkModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {  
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
   * Nothing is cached, so each call creates another Retrofit proxy. If the Retrofit provider is
   * unscoped, each proxy sits on a different Retrofit.
   */
  public StoredCardManager provide() {  
    return dagger.internal.Preconditions.checkNotNull(
        module.createStoredCardManager(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<StoredCardManager> create(NetworkModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {  
    return new StoredCardManagerFactory(module, retrofitProvider);
  }
}
