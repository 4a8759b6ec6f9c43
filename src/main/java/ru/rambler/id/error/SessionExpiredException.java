/*
 * ApiErrorException that ResponseParser throws for code -7, always with a message.
 */
package ru.rambler.id.error;

public class SessionExpiredException extends ApiErrorException {

    public SessionExpiredException(String detailMessage) {
        super(detailMessage);
    }

}
