/*
 * Dagger factory that assembles TicketApiClient from four providers: an Android Context, the
 * DataMapper, the API service and the NetworkStateManager. Each provider is resolved only when
 * get() runs, so the factory never holds a client or the dependencies themselves.
 */
package ru.rambler.buyticket.payment;

import android.content.Context;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.api.service.BuyTicketApiService;
import ru.rambler.buyticket.data.mapper.DataMapper;

/**
 * Builds a TicketApiClient even though the class name suggests a session; every call to get() makes
 * a new client.
 */
public final class TicketSessionFactory implements dagger.internal.Factory<TicketApiClient> {
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<DataMapper> repositoryProvider;
  private final javax.inject.Provider<BuyTicketApiService> apiServiceProvider;
  private final javax.inject.Provider<NetworkStateManager> networkStateProvider;

  public TicketSessionFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<DataMapper> repositoryProvider, javax.inject.Provider<BuyTicketApiService> apiServiceProvider, javax.inject.Provider<NetworkStateManager> networkStateProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails later,
    // in get().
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
  public TicketApiClient get() {
    // Arguments are passed in the TicketApiClient constructor's order: context, mapper, service,
    // then network state. Each get() resolves all four providers again.
    TicketApiClient result = new TicketApiClient(contextProvider.get(), repositoryProvider.get(), apiServiceProvider.get(), networkStateProvider.get());
    return result;
  }

  /**
   * Static entry point for generated component code; it goes through the constructor, so the same
   * asserts apply.
   */
  public static dagger.internal.Factory<TicketApiClient> create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<DataMapper> repositoryProvider, javax.inject.Provider<BuyTicketApiService> apiServiceProvider, javax.inject.Provider<NetworkStateManager> networkStateProvider) {
    return new TicketSessionFactory(contextProvider, repositoryProvider, apiServiceProvider, networkStateProvider);
  }
}
