/*
 * Supplies an ApiService2 to Dagger. It takes a BuyTicketApiService, a BonusCardsMapper and a
 * NetworkStateManager from three providers and hands them, in that order, to
 * DataModule.provideBuyTicketRepository, which builds a BonusCardsRepository. create and the
 * constructor only record the module and providers; all work happens in get.
 */
package ru.rambler.popcorn.sdk.data;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.api.service.BuyTicketApiService;
import ru.rambler.buyticket.data.bonuscards.mapping.BonusCardsMapper;
import ru.rambler.buyticket.storage.ApiService2;

public final class BuyTicketRepositoryFactory implements dagger.internal.Factory<ApiService2> {
  private final DataModule module;

  private final javax.inject.Provider<BuyTicketApiService> buyTicketService;

  /**
   * Although the field is named dataSource, it supplies the BonusCardsMapper that is passed as the
   * module method's second argument.
   */
  private final javax.inject.Provider<BonusCardsMapper> dataSource;

  private final javax.inject.Provider<NetworkStateManager> networkState;

  public BuyTicketRepositoryFactory(DataModule module, javax.inject.Provider<BuyTicketApiService> buyTicketService, javax.inject.Provider<BonusCardsMapper> dataSource, javax.inject.Provider<NetworkStateManager> networkState) {  
    assert module != null;
    this.module = module;
    assert buyTicketService != null;
    this.buyTicketService = buyTicketService;
    assert dataSource != null;
    this.dataSource = dataSource;
    assert networkState != null;
    this.networkState = networkState;
  }

  @Override
  public ApiService2 get() {
    return provideBuyTicketRepository();
  }

  public ApiService2 provideBuyTicketRepository() {
    // Each call reads all three providers again and builds a new repository, so any sharing
    // depends on how the providers themselves are scoped. A null from the module is turned into a
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(module.provideBuyTicketRepository(buyTicketService.get(), dataSource.get(), networkState.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ApiService2> create(DataModule module, javax.inject.Provider<BuyTicketApiService> buyTicketService, javax.inject.Provider<BonusCardsMapper> dataSource, javax.inject.Provider<NetworkStateManager> networkState) {  
    return new BuyTicketRepositoryFactory(module, buyTicketService, dataSource, networkState);
  }
}
