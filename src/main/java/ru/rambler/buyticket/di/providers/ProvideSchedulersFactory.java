/*
 * Dagger factory that yields a PicassoHelper from a Context via
 * ServiceModule.provideResourceManager, querying the Context provider and the module on every
 * get().
 */
package ru.rambler.buyticket.di.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.rambler.buyticket.utils.PicassoHelper;

public final class ProvideSchedulersFactory implements Factory<PicassoHelper> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  /**
   * When assertions are disabled, a null argument passes these checks and fails later, at get().
   */
  public ProvideSchedulersFactory(ServiceModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PicassoHelper get() {
    // A null PicassoHelper throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideResourceManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PicassoHelper> create(
      ServiceModule module, Provider<Context> contextProvider) {
    return new ProvideSchedulersFactory(module, contextProvider);
  }
}
