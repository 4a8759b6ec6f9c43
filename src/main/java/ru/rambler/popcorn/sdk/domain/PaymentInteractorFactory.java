/*
 * Builds a PaymentCardsRequest by resolving a RequestCache and an AccountService and handing both
 * to DomainModule.providePaymentCardsRequest. Each get() resolves both providers again, and a null
 * result is rejected with NullPointerException. create() forwards to the constructor.
 */
package ru.rambler.popcorn.sdk.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.rambler.kassa.sdk.api.services.impl.AccountService;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.account.PaymentCardsRequest;

public final class PaymentInteractorFactory implements Factory<PaymentCardsRequest> {
  private final DomainModule module;
  private final Provider<RequestCache> sessionProvider;
  private final Provider<AccountService> apiService;

  public PaymentInteractorFactory(
      DomainModule module,
      Provider<RequestCache> sessionProvider,
      Provider<AccountService> apiService) {
    // Assertions only; with them disabled a null provider is stored and fails at get().
    assert module != null;
    this.module = module;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert apiService != null;
    this.apiService = apiService;
  }

  @Override
  public PaymentCardsRequest get() {
    // The RequestCache is passed before the AccountService, matching the module method's parameter
    // order.
    return Preconditions.checkNotNull(
        module.providePaymentCardsRequest(sessionProvider.get(), apiService.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PaymentCardsRequest> create(
      DomainModule module,
      Provider<RequestCache> sessionProvider,
      Provider<AccountService> apiService) {
    return new PaymentInteractorFactory(module, sessionProvider, apiService);
  }
}
