/*
 * Unchecked ApiErrorException that ResponseParser throws for error code -2000.
 */
package ru.rambler.id.error;

public class EmailNotFoundException extends ApiErrorException {

    public EmailNotFoundException() {
    }

    public EmailNotFoundException(String detailMessage) {
        super(detailMessage);
    }
}
