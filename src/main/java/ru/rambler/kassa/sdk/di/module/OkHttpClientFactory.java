/*
 * Assembles an OkHttpClient from five providers: on each get it reads the Context, StageSettings,
 * DeviceIdStore, PaymentSession and AppConfig and passes them to
 * NetworkModule.provideOkHttpClient, which builds the client through HttpClientFactory.
 * RetrofitFactory accepts a Provider<OkHttpClient>, which this factory implements.
 */
package ru.rambler.kassa.sdk.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.rambler.buyticket.payment.PaymentSession;
import ru.rambler.buyticket.config.StageSettings;
import ru.rambler.kassa.identity.DeviceIdStore;
import ru.rambler.kassa.sdk.config.AppConfig;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;
  private final Provider<Context> contextProvider;
  private final Provider<StageSettings> stageSettingsProvider;
  private final Provider<DeviceIdStore> deviceIdStoreProvider;
  private final Provider<PaymentSession> PaymentSessionProvider;
  private final Provider<AppConfig> appConfigProvider;

  public OkHttpClientFactory(NetworkModule module,
      Provider<Context> contextProvider,
      Provider<StageSettings> stageSettingsProvider,
      Provider<DeviceIdStore> deviceIdStoreProvider,
      Provider<PaymentSession> PaymentSessionProvider,
      Provider<AppConfig> appConfigProvider) {
    // The asserts guard all six arguments only when the JVM runs with assertions on; without them
    // a null provider is stored and the failure moves to get.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert stageSettingsProvider != null;
    this.stageSettingsProvider = stageSettingsProvider;
    assert deviceIdStoreProvider != null;
    this.deviceIdStoreProvider = deviceIdStoreProvider;
    assert PaymentSessionProvider != null;
    this.PaymentSessionProvider = PaymentSessionProvider;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are read left to right, as Java evaluates arguments in order, so the Context is
    // obtained before the StageSettings, DeviceIdStore, PaymentSession and AppConfig; any provider
    // with side effects runs in that sequence.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(
            contextProvider.get(),
            stageSettingsProvider.get(),
            deviceIdStoreProvider.get(),
            PaymentSessionProvider.get(),
            appConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shorthand for the constructor, taking the same six arguments in the same order.
   */
  public static Factory<OkHttpClient> create(NetworkModule module,
      Provider<Context> contextProvider,
      Provider<StageSettings> stageSettingsProvider,
      Provider<DeviceIdStore> deviceIdStoreProvider,
      Provider<PaymentSession> PaymentSessionProvider,
      Provider<AppConfig> appConfigProvider) {
    return new OkHttpClientFactory(
        module,
        contextProvider,
        stageSettingsProvider,
        deviceIdStoreProvider,
        PaymentSessionProvider,
        appConfigProvider);
  }
}
