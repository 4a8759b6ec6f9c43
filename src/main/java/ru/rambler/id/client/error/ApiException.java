/*
 * Thin subclass of ApiErrorException whose four constructors pass message and cause straight
 * through. JsonApiClient throws it for non-5xx failure codes, body read errors and parse errors.
 */
package ru.rambler.id.client.error;

import ru.rambler.id.error.ApiErrorException;

public class ApiException extends ApiErrorException {
    public ApiException() {
    }

    public ApiException(String detailMessage) {
        super(detailMessage);
    }

    public ApiException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public ApiException(Throwable throwable) {
        super(throwable);
    }
}
