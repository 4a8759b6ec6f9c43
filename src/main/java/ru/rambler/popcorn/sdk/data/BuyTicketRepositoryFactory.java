package ru.rambler.popcorn.sdk.data;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.api.service.BuyTicketApiService;
import ru.rambler.buyticket.data.bonuscards.mapping.BonusCardsMapper;
import ru.rambler.buyticket.storage.ApiService2;

/**
 * Provider that builds a new BonusCardsRepository on every call from its three dependency
 * providers.
 */
public final class BuyTicketRepositoryFactory implements b.a.b_2<ApiService2> {
  private final DataModule module;

  private final javax.a.a_2<BuyTicketApiService> buyTicketService;

  private final javax.a.a_2<BonusCardsMapper> dataSource;

  private final javax.a.a_2<NetworkStateManager> networkState;

  public BuyTicketRepositoryFactory(DataModule module, javax.a.a_2<BuyTicketApiService> buyTicketService, javax.a.a_2<BonusCardsMapper> dataSource, javax.a.a_2<NetworkStateManager> networkState) {  
    // Asserts run only when enabled, so null arguments usually surface later as
    // NullPointerException.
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
  public ApiService2 a() {
    return provideBuyTicketRepository();
  }

  public ApiService2 provideBuyTicketRepository() {
    // A null result from the module is rejected with the given message instead of being passed on.
    return b.a.d_2.a(module.provideBuyTicketRepository(buyTicketService.a(), dataSource.a(), networkState.a()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<ApiService2> create(DataModule module, javax.a.a_2<BuyTicketApiService> buyTicketService, javax.a.a_2<BonusCardsMapper> dataSource, javax.a.a_2<NetworkStateManager> networkState) {  
    return new BuyTicketRepositoryFactory(module, buyTicketService, dataSource, networkState);
  }
}
