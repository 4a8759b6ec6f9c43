/*
 * Dagger factory that turns a PreferenceStorage into an AnalyticsTracker through
 * ServiceModule.provideSessionRepository, calling the provider and the module on every get().
 * PreferenceStorage is the type ProvideRouterFactory supplies, and ProvideUseCaseFactory consumes
 * the AnalyticsTracker type.
 */
package ru.rambler.buyticket.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.rambler.buyticket.domain.AnalyticsTracker;
import ru.rambler.buyticket.domain.PreferenceStorage;

public final class ProvideNavigatorFactory implements Factory<AnalyticsTracker> {
  private final ServiceModule module;

  private final Provider<PreferenceStorage> routerProvider;

  public ProvideNavigatorFactory(
      ServiceModule module, Provider<PreferenceStorage> routerProvider) {
    assert module != null;
    this.module = module;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  @Override
  public AnalyticsTracker get() {
    // No instance is cached between calls. A null AnalyticsTracker is rejected with
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSessionRepository(routerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsTracker> create(
      ServiceModule module, Provider<PreferenceStorage> routerProvider) {
    return new ProvideNavigatorFactory(module, routerProvider);
  }
}
