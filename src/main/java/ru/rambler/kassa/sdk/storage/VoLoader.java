/*
 * RxJava Func1 that hands each EventInfo, together with the captured repository, to
 * ApiTicketRepository.loadTicketVo and returns its result.
 */
package ru.rambler.kassa.sdk.storage;

import ru.rambler.buyticket.data.vo.EventInfo;

final class VoLoader implements rx.functions.Func1 {

  private final ApiTicketRepository owner;

  private VoLoader(ApiTicketRepository owner) {
    this.owner = owner;
  }

  public static rx.functions.Func1 create(ApiTicketRepository owner) {
    return new VoLoader(owner);
  }

  @Override
  public Object call(Object event) {
    // Input that is not an EventInfo fails here with ClassCastException.
    return ApiTicketRepository.loadTicketVo(owner, (EventInfo) event);
  }
}
