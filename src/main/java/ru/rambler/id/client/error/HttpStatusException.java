/*
 * Unchecked exception that stores an HTTP status code and carries no message or cause;
 * JsonApiClient throws it for 5xx replies.
 */
package ru.rambler.id.client.error;

public class HttpStatusException extends java.lang.RuntimeException {
    private final int statusCode;

    public HttpStatusException(final int statusCode) {
        super();
        this.statusCode = statusCode;
    }
}
