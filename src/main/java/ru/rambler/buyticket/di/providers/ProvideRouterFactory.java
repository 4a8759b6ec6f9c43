/*
 * Dagger factory that builds a PreferenceStorage from a Context through
 * ServiceModule.provideSessionStore. ProvideNavigatorFactory takes this type to build its
 * AnalyticsTracker.
 */
package ru.rambler.buyticket.di.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.rambler.buyticket.domain.PreferenceStorage;

public final class ProvideRouterFactory implements Factory<PreferenceStorage> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  public ProvideRouterFactory(ServiceModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceStorage get() {
    // The Context is fetched again and the module called again on every get(). A null
    // PreferenceStorage throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSessionStore(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferenceStorage> create(
      ServiceModule module, Provider<Context> contextProvider) {
    return new ProvideRouterFactory(module, contextProvider);
  }
}
