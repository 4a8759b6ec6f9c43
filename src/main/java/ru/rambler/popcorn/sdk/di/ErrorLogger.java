/*
 * Single shared ErrorListener that logs each reported error to Crashlytics as a non-fatal
 * exception; KassaModule registers it with AppConfig.
 */
package ru.rambler.popcorn.sdk.di;

import ru.rambler.kassa.error.ErrorListener;

final class ErrorLogger implements ErrorListener {

    private static final ErrorLogger INSTANCE = new ErrorLogger();

    private ErrorLogger() {
    }

    public static ErrorListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onError(Throwable t) {
        com.crashlytics.android.Crashlytics.logException(t);
    }
}
