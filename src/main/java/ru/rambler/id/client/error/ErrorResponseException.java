/*
 * ApiErrorException built from a single code string handed to the parent constructor.
 */
package ru.rambler.id.client.error;

import ru.rambler.id.error.ApiErrorException;

public class ErrorResponseException extends ApiErrorException {
    public ErrorResponseException(final String code) {
        super(code);
    }
}
