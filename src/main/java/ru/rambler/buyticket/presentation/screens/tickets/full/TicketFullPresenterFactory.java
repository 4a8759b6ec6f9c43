/*
 * Builds a TicketFullPresenter for the injector. Each get call takes a fresh value from each of
 * the four providers, passes them to the constructor, and then runs the members injector on the
 * new instance before returning it. Nothing is cached here, so every get yields a new presenter.
 */
package ru.rambler.buyticket.presentation.screens.tickets.full;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.payment.OrderInteractor;
import ru.rambler.buyticket.ticketloader.cache.TicketHtmlCache;
import ru.rambler.buyticket.ticketloader.cache.TicketRepository;

public final class TicketFullPresenterFactory implements Factory<TicketFullPresenter> {
  /**
   * Applied after construction to fill any injected members of the presenter.
   */
  private final MembersInjector<TicketFullPresenter> membersInjector;

  private final javax.inject.Provider<TicketRepository> ticketRepositoryProvider;

  private final javax.inject.Provider<TicketHtmlCache> ticketHtmlCacheProvider;

  private final javax.inject.Provider<OrderInteractor> orderInteractorProvider;

  private final javax.inject.Provider<NetworkStateManager> networkStateManagerProvider;

  public TicketFullPresenterFactory(
      MembersInjector<TicketFullPresenter> membersInjector,
      javax.inject.Provider<TicketRepository> ticketRepositoryProvider,
      javax.inject.Provider<TicketHtmlCache> ticketHtmlCacheProvider,
      javax.inject.Provider<OrderInteractor> orderInteractorProvider,
      javax.inject.Provider<NetworkStateManager> networkStateManagerProvider) {
    // These null checks are asserts, so they run only when Java assertions are enabled; otherwise
    // a null provider fails later, on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert ticketRepositoryProvider != null;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
    assert ticketHtmlCacheProvider != null;
    this.ticketHtmlCacheProvider = ticketHtmlCacheProvider;
    assert orderInteractorProvider != null;
    this.orderInteractorProvider = orderInteractorProvider;
    assert networkStateManagerProvider != null;
    this.networkStateManagerProvider = networkStateManagerProvider;
  }

  @Override
  public TicketFullPresenter get() {
    // Provider order must match the constructor's parameter order: repository, HTML cache, order
    // interactor, network state.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TicketFullPresenter(
            ticketRepositoryProvider.get(),
            ticketHtmlCacheProvider.get(),
            orderInteractorProvider.get(),
            networkStateManagerProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor, returning the instance typed as Factory.
   */
  public static Factory<TicketFullPresenter> create(
      MembersInjector<TicketFullPresenter> membersInjector,
      javax.inject.Provider<TicketRepository> ticketRepositoryProvider,
      javax.inject.Provider<TicketHtmlCache> ticketHtmlCacheProvider,
      javax.inject.Provider<OrderInteractor> orderInteractorProvider,
      javax.inject.Provider<NetworkStateManager> networkStateManagerProvider) {
    return new TicketFullPresenterFactory(
        membersInjector,
        ticketRepositoryProvider,
        ticketHtmlCacheProvider,
        orderInteractorProvider,
        networkStateManagerProvider);
  }
}
