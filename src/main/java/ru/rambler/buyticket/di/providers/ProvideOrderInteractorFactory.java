/*
 * Dagger factory producing CheckoutBonusCardItems from the module's provideGoodsInteractor, given
 * an OrderInteractor and a ResourceProvider. Each get() pulls both from their providers, in that
 * order, and calls the module again. The factory keeps no instance, and a null result throws
 * NullPointerException.
 */
package ru.rambler.buyticket.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.rambler.buyticket.domain.ResourceProvider;
import ru.rambler.buyticket.checkout.model.CheckoutBonusCardItems;
import ru.rambler.buyticket.payment.OrderInteractor;

public final class ProvideOrderInteractorFactory
    implements Factory<CheckoutBonusCardItems> {
  private final ServiceModule module;

  private final javax.inject.Provider<OrderInteractor> orderInteractorProvider;

  private final javax.inject.Provider<ResourceProvider> resourceProviderProvider;

  public ProvideOrderInteractorFactory(
      ServiceModule module,
      javax.inject.Provider<OrderInteractor> orderInteractorProvider,
      javax.inject.Provider<ResourceProvider> resourceProviderProvider) {
    // These null checks are asserts, active only when JVM assertions are enabled.
    assert module != null;
    this.module = module;
    assert orderInteractorProvider != null;
    this.orderInteractorProvider = orderInteractorProvider;
    assert resourceProviderProvider != null;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public CheckoutBonusCardItems get() {
    // Whether repeated calls share one OrderInteractor depends only on that provider's scoping.
    return Preconditions.checkNotNull(
        module.provideGoodsInteractor(orderInteractorProvider.get(), resourceProviderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CheckoutBonusCardItems>
      create(
          ServiceModule module,
          javax.inject.Provider<OrderInteractor> orderInteractorProvider,
          javax.inject.Provider<ResourceProvider> resourceProviderProvider) {
    return new ProvideOrderInteractorFactory(module, orderInteractorProvider, resourceProviderProvider);
  }
}
