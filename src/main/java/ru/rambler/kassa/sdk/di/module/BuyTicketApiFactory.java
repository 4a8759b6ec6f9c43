/*
 * Produces the ticket-purchase AppComponent by resolving seven providers and handing the values to
 * SdkModule.buildTicketComponent. Its inputs include the types built by StorageFactory,
 * ApiGatewayFactory and BuyTicketConfigFactory, so each of those must be resolvable whenever get()
 * runs. TicketRepositoryFactory in turn takes an AppComponent provider to build the SdkConfig.
 */
package ru.rambler.kassa.sdk.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.config.AppComponent;
import ru.rambler.buyticket.ticketloader.cache.RemoteTicketRepository;
import ru.rambler.buyticket.ticketloader.cache.TicketHtmlCache;
import ru.rambler.buyticket.ticketloader.cache.TicketRepository2;
import ru.rambler.kassa.sdk.ui3.SessionManager;

public final class BuyTicketApiFactory implements Factory<AppComponent> {
  private final SdkModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<SessionManager> settingsProvider;

  private final Provider<RetryHandlerProvider> apiProvider;

  private final Provider<TicketRepository2> storageProvider;

  private final Provider<RemoteTicketRepository> gatewayProvider;

  private final Provider<NetworkStateManager> networkStateProvider;

  private final Provider<TicketHtmlCache> configProvider;

  public BuyTicketApiFactory(
      SdkModule module,
      Provider<OkHttpClient> httpClientProvider,
      Provider<SessionManager> settingsProvider,
      Provider<RetryHandlerProvider> apiProvider,
      Provider<TicketRepository2> storageProvider,
      Provider<RemoteTicketRepository> gatewayProvider,
      Provider<NetworkStateManager> networkStateProvider,
      Provider<TicketHtmlCache> configProvider) {
    // As in the other factories, these asserts only act when assertions are enabled at runtime.
    assert module != null;
    this.module = module;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
    assert gatewayProvider != null;
    this.gatewayProvider = gatewayProvider;
    assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public AppComponent get() {
    // All seven providers are resolved on every call. The seven parameter types of
    // buildTicketComponent are all different, so a swapped argument here is a compile error rather
    // than silent miswiring. A null component ends in a NullPointerException.
    return Preconditions.checkNotNull(
        module.buildTicketComponent(
            httpClientProvider.get(),
            settingsProvider.get(),
            apiProvider.get(),
            storageProvider.get(),
            gatewayProvider.get(),
            networkStateProvider.get(),
            configProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor, typed as a Factory.
   */
  public static Factory<AppComponent> create(
      SdkModule module,
      Provider<OkHttpClient> httpClientProvider,
      Provider<SessionManager> settingsProvider,
      Provider<RetryHandlerProvider> apiProvider,
      Provider<TicketRepository2> storageProvider,
      Provider<RemoteTicketRepository> gatewayProvider,
      Provider<NetworkStateManager> networkStateProvider,
      Provider<TicketHtmlCache> configProvider) {
    return new BuyTicketApiFactory(
        module,
        httpClientProvider,
        settingsProvider,
        apiProvider,
        storageProvider,
        gatewayProvider,
        networkStateProvider,
        configProvider);
  }
}
