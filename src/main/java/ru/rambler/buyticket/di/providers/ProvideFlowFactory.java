/*
 * Dagger factory that derives a ResourceProvider from a Context via ServiceModule.provideStorage,
 * asking the Context provider and the module again on each get(). Several factories in this
 * package, including those for CheckoutItemMapper, NewsSubscriptionModel and ErrorMapper, take
 * this ResourceProvider type as input.
 */
package ru.rambler.buyticket.di.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.rambler.buyticket.domain.ResourceProvider;

public final class ProvideFlowFactory implements Factory<ResourceProvider> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  public ProvideFlowFactory(ServiceModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceProvider get() {
    // A null ResourceProvider throws NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideStorage(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResourceProvider> create(
      ServiceModule module, Provider<Context> contextProvider) {
    return new ProvideFlowFactory(module, contextProvider);
  }
}
