/*
 * Unchecked base for the API error types. Its four constructors pass the message and cause
 * straight to RuntimeException.
 */
package ru.rambler.id.error;

public class ApiErrorException extends RuntimeException {

    public ApiErrorException() {
    }

    public ApiErrorException(String detailMessage) {
        super(detailMessage);
    }

    public ApiErrorException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public ApiErrorException(Throwable throwable) {
        super(throwable);
    }
}
