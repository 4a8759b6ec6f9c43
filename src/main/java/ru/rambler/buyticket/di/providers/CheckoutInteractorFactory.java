/*
 * Dagger factory that builds a ShowPolicy. It takes an IdSet from repositoryProvider and hands it
 * to ServiceModule.provideDataUseCase, which wraps it in a new ShowPolicyImpl.
 */
package ru.rambler.buyticket.di.providers;

import ru.rambler.buyticket.checkout.model.ShowPolicy;
import ru.rambler.buyticket.storage.IdSet;

public final class CheckoutInteractorFactory implements dagger.internal.Factory {
  private final ServiceModule module;

  private final javax.inject.Provider<IdSet> repositoryProvider;

  public CheckoutInteractorFactory(ServiceModule module,
      javax.inject.Provider<IdSet> repositoryProvider) {  
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * Each call resolves a fresh IdSet from the provider. If that provider is a RepositoryFactory,
   * which makes a new HashIdSet on every get(), then no two ShowPolicy objects share a set.
   */
  public ShowPolicy provide() {  
    return dagger.internal.Preconditions.checkNotNull(
        module.provideDataUseCase(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point, same as the constructor.
   */
  public static dagger.internal.Factory<ShowPolicy> create(ServiceModule module,
      javax.inject.Provider<IdSet> repositoryProvider) {  
    return new CheckoutInteractorFactory(module, repositoryProvider);
  }
}
