/*
 * Dagger factory for BonusCardUseCase. It passes the ApiService2 from repositoryProvider to
 * ServiceModule.provideBonusCardUseCase and rejects a null result with a NullPointerException.
 */
package ru.rambler.buyticket.di.providers;

import ru.rambler.buyticket.checkout.model.BonusCardUseCase;
import ru.rambler.buyticket.storage.ApiService2;

public final class UseCaseFactory implements dagger.internal.Factory {
  private final ServiceModule module;

  private final javax.inject.Provider<ApiService2> repositoryProvider;

  /**
   * Both arguments are checked by asserts, which run only when assertions are enabled.
   */
  public UseCaseFactory(ServiceModule module, javax.inject.Provider<ApiService2> repositoryProvider) {  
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
   * A new use case is built per call around whatever ApiService2 the provider returns. With
   * ServiceModule, that is a BonusCardsRepository.
   */
  public BonusCardUseCase provide() {  
    return dagger.internal.Preconditions.checkNotNull(
        module.provideBonusCardUseCase(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<BonusCardUseCase> create(ServiceModule module,
      javax.inject.Provider<ApiService2> repositoryProvider) {  
    return new UseCaseFactory(module, repositoryProvider);
  }
}
