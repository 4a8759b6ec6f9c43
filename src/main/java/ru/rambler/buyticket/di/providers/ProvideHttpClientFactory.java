/*
 * Dagger factory that assembles the OkHttpClient by passing the AppComponent, StageSettings,
 * DeviceIdStore and PaymentSession providers' values, in that order, to
 * ServiceModule.provideOkHttpClient. Each get() queries all four providers and builds a client
 * through the module, with no caching here. ProvideApiServiceFactory consumes the client it
 * returns. ProvideSessionFactory and ProvideCoordinatorFactory supply the StageSettings and
 * PaymentSession types it takes.
 */
package ru.rambler.buyticket.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import ru.rambler.buyticket.config.AppComponent;
import ru.rambler.buyticket.config.StageSettings;
import ru.rambler.buyticket.payment.PaymentSession;
import ru.rambler.kassa.identity.DeviceIdStore;

public final class ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final ServiceModule module;

  private final Provider<AppComponent> appProvider;

  private final Provider<StageSettings> apiProvider;

  private final Provider<DeviceIdStore> kassaProvider;

  private final Provider<PaymentSession> coordinatorProvider;

  public ProvideHttpClientFactory(
      ServiceModule module,
      Provider<AppComponent> appProvider,
      Provider<StageSettings> apiProvider,
      Provider<DeviceIdStore> kassaProvider,
      Provider<PaymentSession> coordinatorProvider) {
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert kassaProvider != null;
    this.kassaProvider = kassaProvider;
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are resolved left to right, so AppComponent is obtained before StageSettings,
    // DeviceIdStore and PaymentSession. A provider that throws stops the build before the module
    // is called. A null client throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(appProvider.get(), apiProvider.get(), kassaProvider.get(), coordinatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      ServiceModule module,
      Provider<AppComponent> appProvider,
      Provider<StageSettings> apiProvider,
      Provider<DeviceIdStore> kassaProvider,
      Provider<PaymentSession> coordinatorProvider) {
    return new ProvideHttpClientFactory(module, appProvider, apiProvider, kassaProvider, coordinatorProvider);
  }
}
