package ru.rambler.buyticket.presentation.screens.tickets;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.domain.PreferenceStorage;
import ru.rambler.buyticket.checkout.model.SessionNotificationInteractor;
import ru.rambler.buyticket.payment.OrderInteractor;
import ru.rambler.buyticket.ticketloader.cache.TicketHtmlCache;
import ru.rambler.buyticket.ticketloader.cache.TicketRepository;

/**
 * Builds a TicketsPresenter from providers and then applies member injection to it.
 */
public final class TicketsPresenterFactory
    implements b.a.b_2 {
  private final b.a_2<TicketsPresenter> membersInjector;

  private final javax.a.a_2<TicketRepository> ticketsUseCaseProvider;

  private final javax.a.a_2<SessionNotificationInteractor> ticketRepositoryProvider;

  private final javax.a.a_2<OrderInteractor> calendarRepositoryProvider;

  private final javax.a.a_2<TicketHtmlCache> ticketStorageProvider;

  private final javax.a.a_2<NetworkStateManager> networkStateMonitorProvider;

  private final javax.a.a_2<PreferenceStorage> settingsStorageProvider;

  public TicketsPresenterFactory(
      b.a_2<TicketsPresenter> membersInjector,
      javax.a.a_2<TicketRepository> ticketsUseCaseProvider,
      javax.a.a_2<SessionNotificationInteractor> ticketRepositoryProvider,
      javax.a.a_2<OrderInteractor> calendarRepositoryProvider,
      javax.a.a_2<TicketHtmlCache> ticketStorageProvider,
      javax.a.a_2<NetworkStateManager> networkStateMonitorProvider,
      javax.a.a_2<PreferenceStorage> settingsStorageProvider) {
    // Asserts only run with assertions enabled; otherwise null providers surface later in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert ticketsUseCaseProvider != null;
    this.ticketsUseCaseProvider = ticketsUseCaseProvider;
    assert ticketRepositoryProvider != null;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
    assert calendarRepositoryProvider != null;
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    assert ticketStorageProvider != null;
    this.ticketStorageProvider = ticketStorageProvider;
    assert networkStateMonitorProvider != null;
    this.networkStateMonitorProvider = networkStateMonitorProvider;
    assert settingsStorageProvider != null;
    this.settingsStorageProvider = settingsStorageProvider;
  }

  @Override
  public Object a() {
    // Untyped provider entry point; delegates so both paths build presenters identically.
    return get();
  }

  /**
   * Each call asks every provider again and returns a new presenter, never a cached one.
   */
  public TicketsPresenter get() {
    // Members are injected after construction, so injected fields are not yet set inside the
    // constructor.
    return b.a.c_2.a(
        membersInjector,
        new TicketsPresenter(
            ticketsUseCaseProvider.a(),
            ticketRepositoryProvider.a(),
            calendarRepositoryProvider.a(),
            ticketStorageProvider.a(),
            networkStateMonitorProvider.a(),
            settingsStorageProvider.a()));
  }

  public static b.a.b_2<TicketsPresenter> create(
      b.a_2<TicketsPresenter> membersInjector,
      javax.a.a_2<TicketRepository> ticketsUseCaseProvider,
      javax.a.a_2<SessionNotificationInteractor> ticketRepositoryProvider,
      javax.a.a_2<OrderInteractor> calendarRepositoryProvider,
      javax.a.a_2<TicketHtmlCache> ticketStorageProvider,
      javax.a.a_2<NetworkStateManager> networkStateMonitorProvider,
      javax.a.a_2<PreferenceStorage> settingsStorageProvider) {
    return new TicketsPresenterFactory(
        membersInjector, ticketsUseCaseProvider, ticketRepositoryProvider,
        calendarRepositoryProvider, ticketStorageProvider, networkStateMonitorProvider,
        settingsStorageProvider);
  }
}
