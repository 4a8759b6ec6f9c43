package ru.rambler.buyticket.payment;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.api.service.BuyTicketApiService;
import ru.rambler.buyticket.data.mapper.DataMapper;

/**
 * Every call to a() creates a new use case from the current provider values.
 */
public final class FanCheckUseCaseFactory implements b.a.b_2<FanCheckUseCase> {
  private final javax.a.a_2<BuyTicketApiService> apiServiceProvider;
  private final javax.a.a_2<DataMapper> repositoryProvider;
  private final javax.a.a_2<NetworkStateManager> networkStateProvider;

  public FanCheckUseCaseFactory(javax.a.a_2<BuyTicketApiService> apiServiceProvider, javax.a.a_2<DataMapper> repositoryProvider, javax.a.a_2<NetworkStateManager> networkStateProvider) {
    // Only checked when assertions are enabled.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;
  }

  @Override
  public FanCheckUseCase a() {
    FanCheckUseCase result = new FanCheckUseCase(apiServiceProvider.a(), repositoryProvider.a(), networkStateProvider.a());
    return result;
  }

  public static b.a.b_2<FanCheckUseCase> create(javax.a.a_2<BuyTicketApiService> apiServiceProvider, javax.a.a_2<DataMapper> repositoryProvider, javax.a.a_2<NetworkStateManager> networkStateProvider) {
    return new FanCheckUseCaseFactory(apiServiceProvider, repositoryProvider, networkStateProvider);
  }
}
