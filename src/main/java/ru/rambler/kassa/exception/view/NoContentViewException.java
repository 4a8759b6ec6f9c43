package ru.rambler.kassa.exception.view;

/** A stateful screen's layout has no content view to show its result in. */
public class NoContentViewException extends IllegalStateException {
    /**
     * An IllegalStateException, so callers need no throws clause.
     */
    public NoContentViewException() {
        super("The layout has no content view");
    }
}
