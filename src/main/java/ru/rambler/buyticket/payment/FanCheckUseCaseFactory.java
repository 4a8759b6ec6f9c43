/*
 * Dagger factory that wires FanCheckUseCase from three injected providers: the API service, the
 * DataMapper and the NetworkStateManager. It keeps the providers rather than their values, so each
 * dependency is resolved only when get() runs.
 */
package ru.rambler.buyticket.payment;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.api.service.BuyTicketApiService;
import ru.rambler.buyticket.data.mapper.DataMapper;

/**
 * Every call to get() creates a new use case from the current provider values.
 */
public final class FanCheckUseCaseFactory implements dagger.internal.Factory<FanCheckUseCase> {
  private final javax.inject.Provider<BuyTicketApiService> apiServiceProvider;
  private final javax.inject.Provider<DataMapper> repositoryProvider;
  private final javax.inject.Provider<NetworkStateManager> networkStateProvider;

  public FanCheckUseCaseFactory(javax.inject.Provider<BuyTicketApiService> apiServiceProvider, javax.inject.Provider<DataMapper> repositoryProvider, javax.inject.Provider<NetworkStateManager> networkStateProvider) {
    // These asserts act only when assertions are enabled; otherwise a null provider surfaces as a
    // NullPointerException in get().
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;
  }

  @Override
  public FanCheckUseCase get() {
    // Arguments follow the FanCheckUseCase constructor's order: service, mapper, then network
    // state.
    FanCheckUseCase result = new FanCheckUseCase(apiServiceProvider.get(), repositoryProvider.get(), networkStateProvider.get());
    return result;
  }

  /**
   * Static entry point for generated component code; same effect as the constructor, asserts
   * included.
   */
  public static dagger.internal.Factory<FanCheckUseCase> create(javax.inject.Provider<BuyTicketApiService> apiServiceProvider, javax.inject.Provider<DataMapper> repositoryProvider, javax.inject.Provider<NetworkStateManager> networkStateProvider) {
    return new FanCheckUseCaseFactory(apiServiceProvider, repositoryProvider, networkStateProvider);
  }
}
