/*
 * Supplies a BonusCardUseCase. On each get() call it feeds the ApiService2 obtained from
 * configProvider into DomainModule.provideBonusCardUseCase.
 */
package ru.rambler.popcorn.sdk.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.rambler.buyticket.checkout.model.BonusCardUseCase;
import ru.rambler.buyticket.storage.ApiService2;

public final class BuyTicketConfigFactory implements Factory<BonusCardUseCase> {
  private final DomainModule module;
  private final Provider<ApiService2> configProvider;

  public BuyTicketConfigFactory(DomainModule module, Provider<ApiService2> configProvider) {
    assert module != null;
    this.module = module;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public BonusCardUseCase get() {
    // configProvider.get() runs before the module call, so a failure in building ApiService2
    // propagates out of get(). A null use case becomes a NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(
        module.provideBonusCardUseCase(configProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BonusCardUseCase> create(
      DomainModule module, Provider<ApiService2> configProvider) {
    return new BuyTicketConfigFactory(module, configProvider);
  }
}
