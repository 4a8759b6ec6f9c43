/*
 * Builds TicketsPresenter instances for dependency injection. Each get() takes one instance from
 * each of the six providers, passes them to the constructor in parameter order, and then runs the
 * members injector on the new presenter. The static create method only wraps the seven arguments
 * in a factory. Nothing is cached, so each get() yields a new presenter.
 */
package ru.rambler.buyticket.presentation.screens.tickets;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.domain.PreferenceStorage;
import ru.rambler.buyticket.checkout.model.SessionNotificationInteractor;
import ru.rambler.buyticket.payment.OrderInteractor;
import ru.rambler.buyticket.ticketloader.cache.TicketHtmlCache;
import ru.rambler.buyticket.ticketloader.cache.TicketRepository;

public final class TicketsPresenterFactory
    implements dagger.internal.Factory {
  /**
   * Runs after construction, so any injected members of the presenter are set after its
   * constructor has finished.
   */
  private final dagger.MembersInjector<TicketsPresenter> membersInjector;

  /**
   * Each provider below is queried once per get(), and its type decides which constructor
   * parameter it fills.
   */
  private final javax.inject.Provider<TicketRepository> ticketsUseCaseProvider;

  private final javax.inject.Provider<SessionNotificationInteractor> ticketRepositoryProvider;

  private final javax.inject.Provider<OrderInteractor> calendarRepositoryProvider;

  private final javax.inject.Provider<TicketHtmlCache> ticketStorageProvider;

  private final javax.inject.Provider<NetworkStateManager> networkStateMonitorProvider;

  private final javax.inject.Provider<PreferenceStorage> settingsStorageProvider;

  public TicketsPresenterFactory(
      dagger.MembersInjector<TicketsPresenter> membersInjector,
      javax.inject.Provider<TicketRepository> ticketsUseCaseProvider,
      javax.inject.Provider<SessionNotificationInteractor> ticketRepositoryProvider,
      javax.inject.Provider<OrderInteractor> calendarRepositoryProvider,
      javax.inject.Provider<TicketHtmlCache> ticketStorageProvider,
      javax.inject.Provider<NetworkStateManager> networkStateMonitorProvider,
      javax.inject.Provider<PreferenceStorage> settingsStorageProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later in get().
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


  /**
   * Provider calls are evaluated as constructor arguments, so a provider that throws aborts the
   * call before any presenter exists; injectMembers returns the presenter it injected.
   */
  public TicketsPresenter get() {
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector,
        new TicketsPresenter(
            ticketsUseCaseProvider.get(),
            ticketRepositoryProvider.get(),
            calendarRepositoryProvider.get(),
            ticketStorageProvider.get(),
            networkStateMonitorProvider.get(),
            settingsStorageProvider.get()));
  }

  /**
   * Static entry point that only forwards all seven arguments to the constructor, so the same
   * assertion checks apply.
   */
  public static dagger.internal.Factory<TicketsPresenter> create(
      dagger.MembersInjector<TicketsPresenter> membersInjector,
      javax.inject.Provider<TicketRepository> ticketsUseCaseProvider,
      javax.inject.Provider<SessionNotificationInteractor> ticketRepositoryProvider,
      javax.inject.Provider<OrderInteractor> calendarRepositoryProvider,
      javax.inject.Provider<TicketHtmlCache> ticketStorageProvider,
      javax.inject.Provider<NetworkStateManager> networkStateMonitorProvider,
      javax.inject.Provider<PreferenceStorage> settingsStorageProvider) {
    return new TicketsPresenterFactory(
        membersInjector, ticketsUseCaseProvider, ticketRepositoryProvider,
        calendarRepositoryProvider, ticketStorageProvider, networkStateMonitorProvider,
        settingsStorageProvider);
  }
}
