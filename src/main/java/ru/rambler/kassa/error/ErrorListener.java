/*
 * Callback that receives each error passed to ErrorReporter.report.
 */
package ru.rambler.kassa.error;

public interface ErrorListener {
    void onError(Throwable error);
}
