/*
 * Unchecked ApiErrorException that ResponseParser throws for error code -2002.
 */
package ru.rambler.id.error;

public class AccountNotFoundException extends ApiErrorException {

    public AccountNotFoundException() {
    }

    public AccountNotFoundException(String detailMessage) {
        super(detailMessage);
    }
}
