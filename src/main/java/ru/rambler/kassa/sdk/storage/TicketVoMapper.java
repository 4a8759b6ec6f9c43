/*
 * RxJava Func1 that hands each EventInfo, together with the captured repository, to
 * ApiTicketRepository.convertTicket and returns its result.
 */
package ru.rambler.kassa.sdk.storage;

import ru.rambler.buyticket.data.vo.EventInfo;

final class TicketVoMapper implements rx.functions.Func1 {

  private final ApiTicketRepository owner;

  private TicketVoMapper(ApiTicketRepository owner) {
    this.owner = owner;
  }

  public static rx.functions.Func1 create(ApiTicketRepository owner) {
    return new TicketVoMapper(owner);
  }

  @Override
  public Object call(Object event) {
    // The owner is passed in explicitly because the target is a static method.
    return ApiTicketRepository.convertTicket(owner, (EventInfo) event);
  }
}
