/*
 * flatMap step for TicketService.getAllTickets that ignores the emitted item and switches to a
 * fresh database read of the stored tickets.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import rx.functions.Func1;

final class TicketRefreshFunc implements Func1 {
  private final TicketService service;

  private TicketRefreshFunc(TicketService service) {
    this.service = service;
  }

  public static Func1 create(TicketService service) {
    return new TicketRefreshFunc(service);
  }

  @Override
  public Object call(Object o) {
    // The input is discarded; the Reservation comes from the database, not from the network
    // response.
    return service.loadTickets(false);
  }
}
