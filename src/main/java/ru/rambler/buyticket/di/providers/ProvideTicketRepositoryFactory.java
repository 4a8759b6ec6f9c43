/*
 * Dagger factory producing the ApiService2 repository from the module's provideRemoteRepository,
 * given a BuyTicketApiService, a BonusCardsMapper and a NetworkStateManager. Each get() resolves
 * the three providers in that order and calls the module again, so the factory keeps no repository
 * between calls. A null from the module becomes NullPointerException with the message shown.
 */
package ru.rambler.buyticket.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.api.service.BuyTicketApiService;
import ru.rambler.buyticket.data.bonuscards.mapping.BonusCardsMapper;
import ru.rambler.buyticket.storage.ApiService2;

public final class ProvideTicketRepositoryFactory implements Factory<ApiService2> {
  private final ServiceModule module;

  private final javax.inject.Provider<BuyTicketApiService> apiServiceProvider;

  /**
   * Supplies the BonusCardsMapper, passed as the second argument to provideRemoteRepository.
   */
  private final javax.inject.Provider<BonusCardsMapper> cacheProvider;

  private final javax.inject.Provider<NetworkStateManager> networkStateManagerProvider;

  public ProvideTicketRepositoryFactory(
      ServiceModule module,
      javax.inject.Provider<BuyTicketApiService> apiServiceProvider,
      javax.inject.Provider<BonusCardsMapper> cacheProvider,
      javax.inject.Provider<NetworkStateManager> networkStateManagerProvider) {
    // Asserts run only with JVM assertions enabled; otherwise a null provider fails on the first
    // get().
    assert module != null;
    this.module = module;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert networkStateManagerProvider != null;
    this.networkStateManagerProvider = networkStateManagerProvider;
  }

  @Override
  public ApiService2 get() {
    return Preconditions.checkNotNull(
        module.provideRemoteRepository(
          apiServiceProvider.get(), cacheProvider.get(), networkStateManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiService2> create(
      ServiceModule module,
      javax.inject.Provider<BuyTicketApiService> apiServiceProvider,
      javax.inject.Provider<BonusCardsMapper> cacheProvider,
      javax.inject.Provider<NetworkStateManager> networkStateManagerProvider) {
    return new ProvideTicketRepositoryFactory(
        module, apiServiceProvider, cacheProvider, networkStateManagerProvider);
  }
}
