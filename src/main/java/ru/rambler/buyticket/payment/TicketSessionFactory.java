package ru.rambler.buyticket.payment;

import android.content.Context;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.api.service.BuyTicketApiService;
import ru.rambler.buyticket.data.mapper.DataMapper;

/**
 * Builds a TicketApiClient even though the class name suggests a session; every call to a() makes
 * a new client.
 */
public final class TicketSessionFactory implements b.a.b_2<TicketApiClient> {
  private final javax.a.a_2<Context> contextProvider;
  private final javax.a.a_2<DataMapper> repositoryProvider;
  private final javax.a.a_2<BuyTicketApiService> apiServiceProvider;
  private final javax.a.a_2<NetworkStateManager> networkStateProvider;

  public TicketSessionFactory(javax.a.a_2<Context> contextProvider, javax.a.a_2<DataMapper> repositoryProvider, javax.a.a_2<BuyTicketApiService> apiServiceProvider, javax.a.a_2<NetworkStateManager> networkStateProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails later,
    // in a().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;
  }

  @Override
  public TicketApiClient a() {
    // Each dependency is fetched from its provider on every call, so their scoping decides what
    // gets shared.
    TicketApiClient result = new TicketApiClient(contextProvider.a(), repositoryProvider.a(), apiServiceProvider.a(), networkStateProvider.a());
    return result;
  }

  public static b.a.b_2<TicketApiClient> create(javax.a.a_2<Context> contextProvider, javax.a.a_2<DataMapper> repositoryProvider, javax.a.a_2<BuyTicketApiService> apiServiceProvider, javax.a.a_2<NetworkStateManager> networkStateProvider) {
    return new TicketSessionFactory(contextProvider, repositoryProvider, apiServiceProvider, networkStateProvider);
  }
}
