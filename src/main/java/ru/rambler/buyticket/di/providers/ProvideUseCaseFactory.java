/*
 * Dagger factory that builds a UserInfoModel from an AnalyticsTracker and a ResourceProvider,
 * passed in that order to ServiceModule.provideOrderInteractor. AnalyticsTracker is the type
 * ProvideNavigatorFactory produces from PreferenceStorage. No instance is kept, so every get()
 * goes back through both providers.
 */
package ru.rambler.buyticket.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.rambler.buyticket.domain.AnalyticsTracker;
import ru.rambler.buyticket.domain.ResourceProvider;
import ru.rambler.buyticket.checkout.model.UserInfoModel;

public final class ProvideUseCaseFactory implements Factory<UserInfoModel> {
  private final ServiceModule module;

  private final Provider<AnalyticsTracker> dataSourceProvider;

  private final Provider<ResourceProvider> cartProvider;

  public ProvideUseCaseFactory(
      ServiceModule module,
      Provider<AnalyticsTracker> dataSourceProvider,
      Provider<ResourceProvider> cartProvider) {
    assert module != null;
    this.module = module;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert cartProvider != null;
    this.cartProvider = cartProvider;
  }

  @Override
  public UserInfoModel get() {
    // Both providers are resolved on each call, AnalyticsTracker first. A null UserInfoModel
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideOrderInteractor(dataSourceProvider.get(), cartProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserInfoModel> create(
      ServiceModule module,
      Provider<AnalyticsTracker> dataSourceProvider,
      Provider<ResourceProvider> cartProvider) {
    return new ProvideUseCaseFactory(module, dataSourceProvider, cartProvider);
  }
}
