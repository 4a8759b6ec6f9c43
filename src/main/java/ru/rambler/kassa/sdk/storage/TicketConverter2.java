/*
 * RxJava Func1 that converts each TicketDto into ticket info through the DtoMapper captured at
 * creation.
 */
package ru.rambler.kassa.sdk.storage;

import ru.rambler.kassa.sdk.domain.dto.TicketDto;
import ru.rambler.kassa.sdk.domain.mapper.DtoMapper;

final class TicketConverter2 implements rx.functions.Func1 {

  private final DtoMapper ticketRepository;

  private TicketConverter2(DtoMapper ticketRepository) {
    this.ticketRepository = ticketRepository;
  }

  public static rx.functions.Func1 create(DtoMapper ticketRepository) {
    return new TicketConverter2(ticketRepository);
  }

  @Override
  public Object call(Object dto) {
    // Input that is not a TicketDto fails here with ClassCastException, and a null mapper throws
    // on the first item.
    return ticketRepository.toTicketInfo((TicketDto) dto);
  }
}
