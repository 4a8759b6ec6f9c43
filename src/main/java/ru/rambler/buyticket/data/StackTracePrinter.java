/*
 * Rx error callback that prints a Throwable's stack trace, skipping null. A non-Throwable argument
 * throws ClassCastException. It behaves the same as ErrorPrinter.
 */
package ru.rambler.buyticket.data;

final class StackTracePrinter<T> implements rx.functions.Action1<T> {

    static final StackTracePrinter INSTANCE = new StackTracePrinter();

    private StackTracePrinter() {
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
