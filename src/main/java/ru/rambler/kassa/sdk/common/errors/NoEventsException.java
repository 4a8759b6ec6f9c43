package ru.rambler.kassa.sdk.common.errors;

import ru.rambler.buyticket.data.error.ApiException;

/**
 * Исключение выбрасывается если в системе нет событий рядом с пользователем
 */
public class NoEventsException extends ApiException {
  public NoEventsException() {
    // The error code is always 0.
    super(0, "Не найдено мероприятий/событий рядом с вами");
  }
}
