/*
 * RxJava Func1 that passes each event id, together with the EventInfo captured at creation, to
 * ApiTicketRepository.selectString and returns its result.
 */
package ru.rambler.kassa.sdk.storage;

import ru.rambler.buyticket.data.vo.EventInfo;

final class StringSelector implements rx.functions.Func1 {

  private final EventInfo event;

  private StringSelector(EventInfo event) {
    this.event = event;
  }

  public static rx.functions.Func1 create(EventInfo event) {
    return new StringSelector(event);
  }

  @Override
  public Object call(Object eventId) {
    // Input that is not a String fails here with ClassCastException.
    return ApiTicketRepository.selectString(event, (String) eventId);
  }
}
