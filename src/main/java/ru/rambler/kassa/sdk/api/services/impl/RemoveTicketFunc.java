/*
 * Rx mapping step used by TicketService.removeTicket after error handling and retries; it holds
 * the mapper and applies it to each emitted response.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import ru.rambler.kassa.sdk.domain.dto.RemoveTicketDto;
import ru.rambler.kassa.sdk.domain.mapper.DtoMapper;
import rx.functions.Func1;

/**
 * Maps the remove response to a Reservation.
 */
final class RemoveTicketFunc implements Func1 {
  private final DtoMapper domainService;

  private RemoveTicketFunc(DtoMapper domainService) {
    this.domainService = domainService;
  }

  public static Func1 create(DtoMapper service) {
    return new RemoveTicketFunc(service);
  }

  @Override
  public Object call(Object o) {
    // The emitted item must be a RemoveTicketDto, or the cast throws ClassCastException.
    return domainService.toRemoveResult((RemoveTicketDto) o);
  }
}
