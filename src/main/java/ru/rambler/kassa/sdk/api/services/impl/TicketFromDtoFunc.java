/*
 * Rx mapping step for TicketService.getTicket. It converts the tickets in a TicketsDto to domain
 * tickets and keeps only the first.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import ru.rambler.kassa.sdk.domain.dto.TicketsDto;
import rx.functions.Func1;

final class TicketFromDtoFunc implements Func1 {
  private final TicketService service;

  private TicketFromDtoFunc(TicketService service) {
    this.service = service;
  }

  public static Func1 create(TicketService service) {
    return new TicketFromDtoFunc(service);
  }

  @Override
  public Object call(Object o) {
    TicketsDto ticketsDto = (TicketsDto)o;
    // Requires at least one ticket in the response; an empty list makes get(0) throw
    // IndexOutOfBoundsException.
    return service.domainService.toTickets(ticketsDto.getTickets()).get(0);
  }
}
