/*
 * Dagger factory that yields a NewsSubscriptionModel by passing AppPreferences and
 * ResourceProvider, in that order, to ServiceModule.provideCartInteractor. It holds only the
 * module and the two providers. Every get() resolves both again and calls the module once more, so
 * any single shared instance must come from scoping elsewhere.
 */
package ru.rambler.buyticket.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.rambler.buyticket.domain.ResourceProvider;
import ru.rambler.buyticket.checkout.model.NewsSubscriptionModel;
import ru.rambler.buyticket.utils.AppPreferences;

public final class ProvideInteractorFactory implements Factory<NewsSubscriptionModel> {
  private final ServiceModule module;

  private final Provider<AppPreferences> utilsProvider;

  private final Provider<ResourceProvider> cartProvider;

  public ProvideInteractorFactory(
      ServiceModule module,
      Provider<AppPreferences> utilsProvider,
      Provider<ResourceProvider> cartProvider) {
    // The asserts only check arguments when assertions are enabled. A null provider otherwise
    // fails at get().
    assert module != null;
    this.module = module;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert cartProvider != null;
    this.cartProvider = cartProvider;
  }

  @Override
  public NewsSubscriptionModel get() {
    return Preconditions.checkNotNull(
        module.provideCartInteractor(utilsProvider.get(), cartProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsSubscriptionModel> create(
      ServiceModule module,
      Provider<AppPreferences> utilsProvider,
      Provider<ResourceProvider> cartProvider) {
    return new ProvideInteractorFactory(module, utilsProvider, cartProvider);
  }
}
