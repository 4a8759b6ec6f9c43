/*
 * OnSubscribe body for TicketService.loadTickets. It reads all stored tickets, newest first, fills
 * in their related entities and JSON fields, and emits them as one Reservation. Then it completes.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.List;

import ru.rambler.kassa.sdk.domain.vo.Reservation;
import ru.rambler.kassa.sdk.domain.vo.Ticket;
import rx.Observable;
import rx.Subscriber;

final class TicketsSubscribeAction implements Observable.OnSubscribe {
  private final TicketService service;
  /**
   * Passed by loadTickets as its paid flag and written to the Reservation as withPaid.
   */
  private final boolean refresh;

  private TicketsSubscribeAction(TicketService service, boolean refresh) {
    this.service = service;
    this.refresh = refresh;
  }

  public static Observable.OnSubscribe create(TicketService service, boolean refresh) {
    return new TicketsSubscribeAction(service, refresh);
  }

  @Override
  public void call(Object o) {
    Subscriber<? super Reservation> subscriber = (Subscriber<? super Reservation>) o;
    try {
      QueryBuilder<Ticket, String> queryBuilder = service.ticketDao.queryBuilder();
      // false gives descending order on the timestamp column, so the newest ticket comes first.
      queryBuilder.orderBy("timestamp", false);
      PreparedQuery<Ticket> preparedQuery = queryBuilder.prepare();
      List<Ticket> tickets = service.ticketDao.query(preparedQuery);

      if (tickets != null && !tickets.isEmpty()) {
        for (Ticket ticket : tickets) {
          // Reloads each ticket's event and place through their DAOs, because only the linked
          // references come back with the ticket row.
          service.seatDao.refresh(ticket.getEvent());
          service.eventDao.refresh(ticket.getPlace());
          ticket.parseJsonFields();
        }
      }

      // Emits exactly one Reservation, even when the table is empty.
      subscriber.onNext(new Reservation.ReservationBuilder()
              .withTickets(tickets)
              .withPaid(refresh)
              .build());
    } catch (Exception e) {
      // Any failure during query or refresh is printed and swallowed, so no Reservation is emitted
      // and onError is never called.
      e.printStackTrace();
    }
    // Completion is signalled on both paths, so after a failure subscribers see completion with no
    // item.
    subscriber.onCompleted();
  }
}
