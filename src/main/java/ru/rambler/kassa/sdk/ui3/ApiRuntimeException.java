package ru.rambler.kassa.sdk.ui3;

/** A checked failure met while handling an API result, rethrown unchecked. */
public class ApiRuntimeException extends RuntimeException {
    /**
     * The original failure is kept as the cause, so callers can unwrap it.
     */
    public ApiRuntimeException(Throwable cause) {
        super(cause);
    }
}
