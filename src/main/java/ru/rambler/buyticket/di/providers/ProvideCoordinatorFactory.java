/*
 * Dagger factory that supplies the PaymentSession binding by passing the AppComponent from
 * appProvider to ServiceModule.provideNoOpCallbacks on each get(). The resulting PaymentSession is
 * one of the inputs ProvideHttpClientFactory needs.
 */
package ru.rambler.buyticket.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.rambler.buyticket.config.AppComponent;
import ru.rambler.buyticket.payment.PaymentSession;

public final class ProvideCoordinatorFactory implements Factory<PaymentSession> {
  private final ServiceModule module;

  private final Provider<AppComponent> appProvider;

  public ProvideCoordinatorFactory(
      ServiceModule module, Provider<AppComponent> appProvider) {
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public PaymentSession get() {
    // No instance is kept, so callers needing one shared PaymentSession rely on scoping outside
    // this class. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideNoOpCallbacks(appProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PaymentSession> create(
      ServiceModule module, Provider<AppComponent> appProvider) {
    return new ProvideCoordinatorFactory(module, appProvider);
  }
}
