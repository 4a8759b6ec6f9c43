/*
 * Dagger factory that turns a ResourceProvider into a CheckoutItemMapper via
 * ServiceModule.provideSelectionPresenter. It fetches the ResourceProvider from its provider and
 * calls the module on every get().
 */
package ru.rambler.buyticket.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.rambler.buyticket.domain.ResourceProvider;
import ru.rambler.buyticket.presentation.screens.checkout.CheckoutItemMapper;

public final class ProvideCheckoutPresenterFactory implements Factory<CheckoutItemMapper> {
  private final ServiceModule module;

  private final Provider<ResourceProvider> flowProvider;

  public ProvideCheckoutPresenterFactory(
      ServiceModule module, Provider<ResourceProvider> flowProvider) {
    assert module != null;
    this.module = module;
    assert flowProvider != null;
    this.flowProvider = flowProvider;
  }

  @Override
  public CheckoutItemMapper get() {
    // Because flowProvider.get() runs inside each call, an unscoped provider supplies a new
    // ResourceProvider every time. A null mapper throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSelectionPresenter(flowProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CheckoutItemMapper> create(
      ServiceModule module, Provider<ResourceProvider> flowProvider) {
    return new ProvideCheckoutPresenterFactory(module, flowProvider);
  }
}
