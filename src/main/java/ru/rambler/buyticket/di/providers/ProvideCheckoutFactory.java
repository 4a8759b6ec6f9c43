/*
 * Dagger factory producing an OrderSummaryMapper by calling the module's provideCheckoutPresenter
 * with a ResourceProvider and a CheckoutImageUrlBuilder. It holds no instance, so each get() pulls
 * both dependencies from their providers and calls the module again. A null result throws
 * NullPointerException.
 */
package ru.rambler.buyticket.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.rambler.buyticket.domain.ResourceProvider;
import ru.rambler.buyticket.checkout.model.OrderSummaryMapper;
import ru.rambler.buyticket.presentation.screens.checkout.CheckoutImageUrlBuilder;

public final class ProvideCheckoutFactory
    implements Factory<OrderSummaryMapper> {
  private final ServiceModule module;

  private final javax.inject.Provider<ResourceProvider> provider;

  private final javax.inject.Provider<CheckoutImageUrlBuilder> screenProvider;

  public ProvideCheckoutFactory(
      ServiceModule module,
      javax.inject.Provider<ResourceProvider> provider,
      javax.inject.Provider<CheckoutImageUrlBuilder> screenProvider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
    assert screenProvider != null;
    this.screenProvider = screenProvider;
  }

  @Override
  public OrderSummaryMapper get() {
    // Dependencies are resolved in argument order, the resource provider before the image URL
    // builder.
    return Preconditions.checkNotNull(
        module.provideCheckoutPresenter(provider.get(), screenProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderSummaryMapper>
      create(
          ServiceModule module,
          javax.inject.Provider<ResourceProvider> provider,
          javax.inject.Provider<CheckoutImageUrlBuilder> screenProvider) {
    return new ProvideCheckoutFactory(module, provider, screenProvider);
  }
}
