/*
 * ApiErrorException that ResponseParser throws for code -3000, always with a message.
 */
package ru.rambler.id.error;

public class ConfirmationRequiredException extends ApiErrorException {

    public ConfirmationRequiredException(String detailMessage) {
        super(detailMessage);
    }

}
