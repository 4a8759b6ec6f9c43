/*
 * Supplies a BonusCardsMapper straight from DomainModule.provideBonusCardsMapper. That method
 * takes no dependencies, so the factory holds only the module.
 */
package ru.rambler.popcorn.sdk.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.rambler.buyticket.data.bonuscards.mapping.BonusCardsMapper;

public final class BuyTicketDataSourceFactory implements Factory<BonusCardsMapper> {
  private final DomainModule module;

  public BuyTicketDataSourceFactory(DomainModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BonusCardsMapper get() {
    // Each get() calls the module again. A null return throws NullPointerException instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        module.provideBonusCardsMapper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BonusCardsMapper> create(DomainModule module) {
    return new BuyTicketDataSourceFactory(module);
  }
}
