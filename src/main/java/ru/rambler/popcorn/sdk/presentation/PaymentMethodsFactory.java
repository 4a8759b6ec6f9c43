/*
 * Dagger factory producing the CompositeTracker binding. Each get() resolves the device-id store,
 * the session manager and the context from their providers in that order, passes them to
 * AppModule.providePaymentMethods, and rejects a null result. Because the module method constructs
 * a new composite every call, repeated get() calls yield distinct tracker instances unless an
 * outer scoped provider caches them.
 */
package ru.rambler.popcorn.sdk.presentation;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.rambler.kassa.identity.DeviceIdStore;
import ru.rambler.kassa.sdk.ui3.SessionManager;
import ru.rambler.popcorn.sdk.helpers.CompositeTracker;

public final class PaymentMethodsFactory implements Factory<CompositeTracker> {
  private final AppModule module;

  private final Provider<DeviceIdStore> infoProvider;

  private final Provider<SessionManager> configProvider;

  private final Provider<Context> contextProvider;

  public PaymentMethodsFactory(AppModule module, Provider<DeviceIdStore> infoProvider, Provider<SessionManager> configProvider, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert infoProvider != null;
    this.infoProvider = infoProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CompositeTracker get() {
    return Preconditions.checkNotNull(module.providePaymentMethods(infoProvider.get(), configProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeTracker> create(AppModule module, Provider<DeviceIdStore> infoProvider, Provider<SessionManager> configProvider, Provider<Context> contextProvider) {
    return new PaymentMethodsFactory(module, infoProvider, configProvider, contextProvider);
  }
}
