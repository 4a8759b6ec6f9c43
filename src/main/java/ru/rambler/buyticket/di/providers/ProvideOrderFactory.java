/*
 * Dagger factory producing a ConditionsTextBuilder from the module's provideCheckoutInteractor,
 * given a ResourceProvider fetched from its provider on every get(). Nothing is cached here, and a
 * null from the module throws NullPointerException with the message shown.
 */
package ru.rambler.buyticket.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.rambler.buyticket.domain.ResourceProvider;
import ru.rambler.buyticket.checkout.model.ConditionsTextBuilder;

public final class ProvideOrderFactory
    implements Factory<ConditionsTextBuilder> {
  private final ServiceModule module;

  private final javax.inject.Provider<ResourceProvider> provider;

  public ProvideOrderFactory(ServiceModule module, javax.inject.Provider<ResourceProvider> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ConditionsTextBuilder get() {
    // The provider is queried on each call, so its own scoping decides whether the
    // ResourceProvider is shared.
    return Preconditions.checkNotNull(
        module.provideCheckoutInteractor(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConditionsTextBuilder> create(
      ServiceModule module, javax.inject.Provider<ResourceProvider> provider) {
    return new ProvideOrderFactory(module, provider);
  }
}
