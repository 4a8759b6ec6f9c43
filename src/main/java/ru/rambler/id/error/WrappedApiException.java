/*
 * ApiErrorException that carries another throwable as its cause, with its message taken from that
 * cause's toString().
 */
package ru.rambler.id.error;

public class WrappedApiException extends ApiErrorException {

    public WrappedApiException(Throwable cause) {
        super(cause);
    }

}
