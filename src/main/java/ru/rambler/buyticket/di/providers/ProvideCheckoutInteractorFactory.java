/*
 * Dagger factory producing a CheckoutModel through the module's provideGoodsPresenter, fed by an
 * OrderInteractor, a CheckoutItemMapper, a GooglePayAvailability and a ResourceProvider. Each
 * get() asks all four providers in that order and calls the module anew, keeping nothing between
 * calls. A null from the module throws NullPointerException.
 */
package ru.rambler.buyticket.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.rambler.buyticket.domain.ResourceProvider;
import ru.rambler.buyticket.checkout.model.CheckoutModel;
import ru.rambler.buyticket.payment.OrderInteractor;
import ru.rambler.buyticket.presentation.screens.checkout.CheckoutItemMapper;
import ru.rambler.buyticket.presentation.screens.checkout.GooglePayAvailability;

public final class ProvideCheckoutInteractorFactory
    implements Factory<CheckoutModel> {
  private final ServiceModule module;

  private final javax.inject.Provider<OrderInteractor> orderInteractorProvider;

  /**
   * Supplies the CheckoutItemMapper, passed as the second argument to provideGoodsPresenter.
   */
  private final javax.inject.Provider<CheckoutItemMapper> screenProvider;

  /**
   * Supplies the GooglePayAvailability, passed as the third argument.
   */
  private final javax.inject.Provider<GooglePayAvailability> viewProvider;

  private final javax.inject.Provider<ResourceProvider> resourceProviderProvider;

  public ProvideCheckoutInteractorFactory(
      ServiceModule module,
      javax.inject.Provider<OrderInteractor> orderInteractorProvider,
      javax.inject.Provider<CheckoutItemMapper> screenProvider,
      javax.inject.Provider<GooglePayAvailability> viewProvider,
      javax.inject.Provider<ResourceProvider> resourceProviderProvider) {
    // These assertions fire only with JVM assertions enabled; without them a null provider
    // surfaces as NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert orderInteractorProvider != null;
    this.orderInteractorProvider = orderInteractorProvider;
    assert screenProvider != null;
    this.screenProvider = screenProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert resourceProviderProvider != null;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public CheckoutModel get() {
    return Preconditions.checkNotNull(
        module.provideGoodsPresenter(
            orderInteractorProvider.get(), screenProvider.get(), viewProvider.get(), resourceProviderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CheckoutModel>
      create(
          ServiceModule module,
          javax.inject.Provider<OrderInteractor> orderInteractorProvider,
          javax.inject.Provider<CheckoutItemMapper> screenProvider,
          javax.inject.Provider<GooglePayAvailability> viewProvider,
          javax.inject.Provider<ResourceProvider> resourceProviderProvider) {
    // Same as calling the constructor, but returns the result typed as Factory.
    return new ProvideCheckoutInteractorFactory(
        module, orderInteractorProvider, screenProvider, viewProvider, resourceProviderProvider);
  }
}
