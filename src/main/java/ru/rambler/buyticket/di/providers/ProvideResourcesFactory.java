/*
 * Dagger factory that builds a ResizedImageLoader from a Context through
 * ServiceModule.provideDateFormatter. It resolves the Context provider and calls the module on
 * each get().
 */
package ru.rambler.buyticket.di.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.rambler.buyticket.utils.ResizedImageLoader;

public final class ProvideResourcesFactory implements Factory<ResizedImageLoader> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  public ProvideResourcesFactory(ServiceModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ResizedImageLoader get() {
    // Nothing is cached, so an unscoped binding gives each injection site its own
    // ResizedImageLoader. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideDateFormatter(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResizedImageLoader> create(
      ServiceModule module, Provider<Context> contextProvider) {
    return new ProvideResourcesFactory(module, contextProvider);
  }
}
