/*
 * Unchecked ApiErrorException that ResponseParser throws for error code -2001.
 */
package ru.rambler.id.error;

public class AccessDeniedException extends ApiErrorException {

    public AccessDeniedException() {
    }

    public AccessDeniedException(String detailMessage) {
        super(detailMessage);
    }
}
