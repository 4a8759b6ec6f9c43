/*
 * Shared Action0 that ignores a completion signal, leaving only errors to be handled.
 */
package ru.rambler.buyticket.data;

final class NoOpAction implements rx.functions.Action0 {

    static final NoOpAction INSTANCE = new NoOpAction();

    private NoOpAction() {
    }

    @Override
    public final void call() {
    }

}
