/*
 * Supplies a RemoveStoredCardsUseCase by resolving a RequestCache and an AccountService and
 * passing them to DomainModule.provideRemoveStoredCardsUseCase. Both providers are resolved again
 * on every get(), and create() forwards to the constructor.
 */
package ru.rambler.popcorn.sdk.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.rambler.kassa.sdk.api.services.impl.AccountService;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.interactor.RemoveStoredCardsUseCase;

public final class SubscriptionInteractorFactory implements Factory<RemoveStoredCardsUseCase> {
  private final DomainModule module;
  private final Provider<RequestCache> sessionProvider;
  private final Provider<AccountService> apiService;

  public SubscriptionInteractorFactory(
      DomainModule module,
      Provider<RequestCache> sessionProvider,
      Provider<AccountService> apiService) {
    // Only enforced with assertions enabled. Without them a null is stored and fails at get().
    assert module != null;
    this.module = module;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert apiService != null;
    this.apiService = apiService;
  }

  @Override
  public RemoveStoredCardsUseCase get() {
    // The RequestCache goes first and the AccountService second, and a null use case from the
    // module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRemoveStoredCardsUseCase(sessionProvider.get(), apiService.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoveStoredCardsUseCase> create(
      DomainModule module,
      Provider<RequestCache> sessionProvider,
      Provider<AccountService> apiService) {
    return new SubscriptionInteractorFactory(module, sessionProvider, apiService);
  }
}
