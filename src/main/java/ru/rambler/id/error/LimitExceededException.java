/*
 * Error for code -11 that stores a retry delay and a flag, the latter read through isBlocked; no
 * message is set.
 */
package ru.rambler.id.error;

public class LimitExceededException extends ApiErrorException {

    private final double retryAfter;
    private final boolean blocked;

    public LimitExceededException(double retryAfter, boolean blocked) {
        this.retryAfter = retryAfter;
        this.blocked = blocked;
    }

    public boolean isBlocked() {
        return blocked;
    }
}
