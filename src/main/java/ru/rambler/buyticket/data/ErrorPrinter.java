/*
 * Rx error callback, shared through INSTANCE, that prints a Throwable's stack trace. Null is
 * skipped, and a non-Throwable argument throws ClassCastException.
 */
package ru.rambler.buyticket.data;

final class ErrorPrinter<T> implements rx.functions.Action1<T> {

    static final ErrorPrinter INSTANCE = new ErrorPrinter();

    private ErrorPrinter() {
    }

    @Override
    public void call(T t) {
        printError((Throwable) t);
    }

    public final void printError(Throwable t) {
        if (t != null) {
            t.printStackTrace();
        }
    }
}
