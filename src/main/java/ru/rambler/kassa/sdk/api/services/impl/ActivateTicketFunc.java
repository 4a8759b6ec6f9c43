/*
 * Rx mapping step that converts a ticket activation response into the domain value by passing it
 * to the DtoMapper; TicketService.activateTicket applies it after error handling and retries.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import ru.rambler.kassa.sdk.domain.dto.TicketActivationDto;
import ru.rambler.kassa.sdk.domain.mapper.DtoMapper;
import rx.functions.Func1;

final class ActivateTicketFunc implements Func1 {
  private final DtoMapper domainService;

  private ActivateTicketFunc(DtoMapper domainService) {
    this.domainService = domainService;
  }

  public static Func1 create(DtoMapper service) {
    return new ActivateTicketFunc(service);
  }

  @Override
  public Object call(Object o) {
    // The cast fails with ClassCastException if the stream emits anything other than a
    // TicketActivationDto.
    return domainService.toTicketActivation((TicketActivationDto) o);
  }
}
