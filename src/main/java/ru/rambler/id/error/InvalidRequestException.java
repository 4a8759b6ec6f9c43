/*
 * Unchecked ApiErrorException that ResponseParser throws for error code -5.
 */
package ru.rambler.id.error;

public class InvalidRequestException extends ApiErrorException {

    public InvalidRequestException() {
    }

    public InvalidRequestException(String detailMessage) {
        super(detailMessage);
    }
}
