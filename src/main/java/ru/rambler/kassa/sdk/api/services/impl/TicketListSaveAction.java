/*
 * Side-effect step for TicketService.getAllTickets: it passes the tickets in the emitted
 * Reservation to saveTickets, which replaces the stored set.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import ru.rambler.kassa.sdk.domain.vo.Reservation;
import rx.functions.Action1;

final class TicketListSaveAction implements Action1 {
  private final TicketService service;

  private TicketListSaveAction(TicketService service) {
    this.service = service;
  }

  public static Action1 create(TicketService service) {
    return new TicketListSaveAction(service);
  }

  @Override
  public void call(Object o) {
    // Runs inside doOnNext, before the reload from the database, so that the reload reads the
    // tickets just saved.
    service.saveTickets(((Reservation)o).getTickets());
  }
}
