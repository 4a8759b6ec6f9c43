/*
 * Static logging helpers: debug and error output goes to the Android log under the tag "Kassa",
 * and reportException passes errors to ErrorReporter.
 */
package ru.rambler.popcorn.sdk.helpers;

import android.util.Log;

import ru.rambler.kassa.error.ErrorReporter;

public class Logger {
    public static void logDebug(String message) {
        // A null message is skipped, not logged.
        if (message != null) {
            Log.d("Kassa", message);
        }
    }

    public static void logError(Throwable error) {
        Log.e("Kassa", "Exception: ", error);
    }

    public static void reportException(Throwable error) {
        ErrorReporter.report(error);
    }
}
