/*
 * Gives access to tickets through the API and through a local ORMLite-backed store. Network calls
 * follow one pattern: an ApiService request, the shared error transformer, the retry handler, then
 * a Func helper that maps the DTO. getTicket and getAllTickets also write results to the database,
 * and getAllTickets then re-reads them through loadTickets. The package-private fields are shared
 * with those helpers, and the DAOs hold the stored tickets and their related events and places.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import java.sql.SQLException;
import java.util.List;

import ru.rambler.buyticket.api.ApiErrorTransformer;
import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.api.services.ApiService;
import ru.rambler.kassa.sdk.database.DatabaseHelper;
import ru.rambler.kassa.sdk.database.dao.EventDao;
import ru.rambler.kassa.sdk.database.dao.PlaceDao;
import ru.rambler.kassa.sdk.database.dao.TicketDao;
import ru.rambler.kassa.sdk.domain.mapper.DtoMapper;
import ru.rambler.kassa.sdk.domain.vo.Address2;
import ru.rambler.kassa.sdk.domain.vo.Reservation;
import ru.rambler.kassa.sdk.domain.vo.Ticket;
import rx.Observable;

public class TicketService {

  /**
   * The EventDao is stored under this name; TicketsSubscribeAction uses it to refresh each
   * ticket's event.
   */
  final EventDao seatDao;
  /**
   * Holds the PlaceDao, which TicketsSubscribeAction uses to refresh each ticket's place.
   */
  final PlaceDao eventDao;
  final TicketDao ticketDao;
  final DtoMapper domainService;

  private final ApiService apiService;
  private final DatabaseHelper databaseHelper;
  private final RetryHandlerProvider buyTicketApi;
  private final NetworkStateManager networkState;

  public TicketService(PlaceDao eventDao, EventDao seatDao, TicketDao ticketDao, ApiService api,
                       DtoMapper domainService, RetryHandlerProvider buyTicketApi,
                       DatabaseHelper databaseHelper, NetworkStateManager networkState) {
    this.eventDao = eventDao;
    this.seatDao = seatDao;
    this.ticketDao = ticketDao;

    this.apiService = api;
    this.domainService = domainService;
    this.buyTicketApi = buyTicketApi;

    this.databaseHelper = databaseHelper;
    this.networkState = networkState;
  }

  /**
   * Nothing is read until subscription; each subscriber triggers a new database query, and paid is
   * passed through to the Reservation.
   */
  public Observable<Reservation> loadTickets(boolean paid) {

    return Observable.create(TicketsSubscribeAction.create(this, paid));
  }

  public Observable<Ticket> getTicket(String ticketId) {

    // The fetched ticket is saved locally before it reaches the subscriber.
    return apiService
            .getTickets(ticketId)
            .compose(new ApiErrorTransformer(networkState))
            .retryWhen(buyTicketApi.getRetryHandler())
            .map(TicketFromDtoFunc.create(this))
            .doOnNext(TicketSaveAction.create(this))
            ;
  }

  public Observable<Reservation> getAllTickets() {

    // Order matters: map to a Reservation, replace the stored tickets, then emit a Reservation
    // reloaded from the database, ordered by timestamp, with related entities refreshed.
    return apiService
            .getTickets(null)
            .compose(new ApiErrorTransformer(networkState))
            .retryWhen(buyTicketApi.getRetryHandler())
            .map(TicketListFunc.create(this))
            .doOnNext(TicketListSaveAction.create(this))
            .flatMap(TicketRefreshFunc.create(this))
            ;
  }

  /**
   * The Reservation returned here is the buyticket data type, not the SDK domain Reservation used
   * elsewhere in this class.
   */
  public Observable<ru.rambler.buyticket.data.vo.Reservation> removeTicket(String ticketId) {

    return apiService
            .removeTicket(ticketId)
            .compose(new ApiErrorTransformer(networkState))
            .retryWhen(buyTicketApi.getRetryHandler())
            .map(RemoveTicketFunc.create(domainService));
  }

  /**
   * Same chain as removeTicket, against the refund endpoint and with the refund mapper.
   */
  public Observable<ru.rambler.buyticket.data.vo.Reservation> refundTicket(String ticketId) {

    return apiService
            .refundTicket(ticketId)
            .compose(new ApiErrorTransformer(networkState))
            .retryWhen(buyTicketApi.getRetryHandler())
            .map(RefundTicketFunc.create(domainService));
  }

  /**
   * Activation results are not stored locally, unlike getTicket.
   */
  public Observable<Address2> activateTicket(String ticketId) {

    return apiService
            .activateTicket(ticketId)
            .compose(new ApiErrorTransformer(networkState))
            .retryWhen(buyTicketApi.getRetryHandler())
            .map(ActivateTicketFunc.create(domainService));
  }

  void saveTicket(Ticket ticket) {
    try {

      // An SQLException is printed and swallowed, so callers cannot tell whether the save
      // succeeded.
      ticketDao.save(ticket);
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }

  // The stored tickets are replaced by the given list
  void saveTickets(List<Ticket> tickets) {

    // The table is recreated before the null check, so a null or empty list clears every stored
    // ticket.
    databaseHelper.recreateTicketTable();

    if (tickets == null || tickets.isEmpty())
      return;

    // The try surrounds the whole loop, so the first SQLException stops the remaining saves and
    // leaves the table partly filled.
    try {
      for (Ticket ticket : tickets) {
        ticketDao.save(ticket);
      }

    } catch (SQLException e) {
      e.printStackTrace();
    }
  }
}
