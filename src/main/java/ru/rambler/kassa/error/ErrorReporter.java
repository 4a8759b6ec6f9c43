/*
 * Static hub that forwards errors to one shared ErrorListener; report does nothing while no
 * listener is set.
 */
package ru.rambler.kassa.error;

public class ErrorReporter {

    private static ErrorListener listener;

    public static void report(Throwable error) {
        if (listener != null) {
            listener.onError(error);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns forwarding off.
     */
    public static void setListener(ErrorListener listener) {
        ErrorReporter.listener = listener;
    }
}
