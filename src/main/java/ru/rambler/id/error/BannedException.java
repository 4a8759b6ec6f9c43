/*
 * Thrown for code -4000. It extends RuntimeException directly, so catching ApiErrorException
 * misses it.
 */
package ru.rambler.id.error;

public class BannedException extends RuntimeException {

    public BannedException() {
    }

    public BannedException(String detailMessage) {
        super(detailMessage);
    }
}
