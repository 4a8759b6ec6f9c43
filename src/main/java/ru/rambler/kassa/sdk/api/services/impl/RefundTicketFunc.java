/*
 * Rx mapping step used by TicketService.refundTicket after error handling and retries; it holds
 * the mapper and applies it to each emitted response.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import ru.rambler.kassa.sdk.domain.dto.RefundTicketDto;
import ru.rambler.kassa.sdk.domain.mapper.DtoMapper;
import rx.functions.Func1;

/**
 * Maps the refund response to a Reservation.
 */
final class RefundTicketFunc implements Func1 {
  private final DtoMapper domainService;

  private RefundTicketFunc(DtoMapper domainService) {
    this.domainService = domainService;
  }

  public static Func1 create(DtoMapper service) {
    return new RefundTicketFunc(service);
  }

  @Override
  public Object call(Object o) {
    // The emitted item must be a RefundTicketDto, or the cast throws ClassCastException.
    return domainService.toRefundResult((RefundTicketDto) o);
  }
}
