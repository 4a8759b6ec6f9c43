/*
 * Stateless RxJava Func1 that unwraps a TicketsDto into its tickets list; one shared instance
 * serves every caller.
 */
package ru.rambler.kassa.sdk.storage;

import ru.rambler.kassa.sdk.domain.dto.TicketsDto;

final class TicketsListExtractor implements rx.functions.Func1 {

  private static final TicketsListExtractor INSTANCE = new TicketsListExtractor();

  public static rx.functions.Func1 getInstance() {
    return INSTANCE;
  }

  private TicketsListExtractor() {
  }

  @Override
  public Object call(Object dto) {
    // Input that is not a TicketsDto fails here with ClassCastException.
    return ((TicketsDto) dto).getTickets();
  }
}
