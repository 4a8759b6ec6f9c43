/*
 * Builds a RemoteTicketRepository on demand. It pulls one value from each of its five providers
 * and passes them to NetworkModule.provideApiRepository. The inputs are the API service,
 * RetryHandlerProvider, DtoMapper, NetworkStateManager and a TicketHtmlCache. The result is the
 * type BuyTicketApiFactory takes through its gateway provider.
 */
package ru.rambler.kassa.sdk.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.ticketloader.cache.RemoteTicketRepository;
import ru.rambler.buyticket.ticketloader.cache.TicketHtmlCache;
import ru.rambler.kassa.sdk.api.services.ApiService;
import ru.rambler.kassa.sdk.domain.mapper.DtoMapper;

public final class ApiGatewayFactory implements Factory<RemoteTicketRepository> {
  private final NetworkModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<RetryHandlerProvider> buyTicketApiProvider;

  private final Provider<DtoMapper> domainProvider;

  private final Provider<NetworkStateManager> networkStateProvider;

  private final Provider<TicketHtmlCache> configProvider;

  public ApiGatewayFactory(
      NetworkModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<RetryHandlerProvider> buyTicketApiProvider,
      Provider<DtoMapper> domainProvider,
      Provider<NetworkStateManager> networkStateProvider,
      Provider<TicketHtmlCache> configProvider) {
    // These checks run only when assertions are enabled. Otherwise a null provider is stored and
    // fails with a NullPointerException at the first get().
    assert module != null;
    this.module = module;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert buyTicketApiProvider != null;
    this.buyTicketApiProvider = buyTicketApiProvider;
    assert domainProvider != null;
    this.domainProvider = domainProvider;
    assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public RemoteTicketRepository get() {
    // Each call asks every provider again, in parameter order, so whether two calls share
    // instances depends on how those providers are scoped. A null from the module method throws a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideApiRepository(
            apiServiceProvider.get(),
            buyTicketApiProvider.get(),
            domainProvider.get(),
            networkStateProvider.get(),
            configProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that forwards to the constructor and returns the result typed as a Factory.
   */
  public static Factory<RemoteTicketRepository> create(
      NetworkModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<RetryHandlerProvider> buyTicketApiProvider,
      Provider<DtoMapper> domainProvider,
      Provider<NetworkStateManager> networkStateProvider,
      Provider<TicketHtmlCache> configProvider) {
    return new ApiGatewayFactory(
        module,
        apiServiceProvider,
        buyTicketApiProvider,
        domainProvider,
        networkStateProvider,
        configProvider);
  }
}
