/*
 * doOnNext step for TicketService.getTicket that stores each emitted Ticket through saveTicket
 * before it reaches subscribers.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import ru.rambler.kassa.sdk.domain.vo.Ticket;
import rx.functions.Action1;

final class TicketSaveAction implements Action1 {
  private final TicketService service;

  private TicketSaveAction(TicketService service) {
    this.service = service;
  }

  public static Action1 create(TicketService service) {
    return new TicketSaveAction(service);
  }

  @Override
  public void call(Object o) {
    // Save errors are caught inside saveTicket, so they do not break the stream.
    service.saveTicket((Ticket) o);
  }
}
