/*
 * Rx mapping step for TicketService.getAllTickets. It wraps every ticket from the response in a
 * Reservation that is marked unpaid.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import ru.rambler.kassa.sdk.domain.dto.TicketsDto;
import ru.rambler.kassa.sdk.domain.vo.Reservation;
import rx.functions.Func1;

final class TicketListFunc implements Func1 {
  private final TicketService service;

  private TicketListFunc(TicketService service) {
    this.service = service;
  }

  public static Func1 create(TicketService service) {
    return new TicketListFunc(service);
  }

  @Override
  public Object call(Object o) {
    TicketsDto ticketsDto = (TicketsDto)o;

    // Paid is always false here; the later reload through loadTickets(false) also builds an unpaid
    // Reservation.
    return new Reservation.ReservationBuilder()
            .withTickets(service.domainService.toTickets(ticketsDto.getTickets()))
            .withPaid(false)
            .build();
  }
}
