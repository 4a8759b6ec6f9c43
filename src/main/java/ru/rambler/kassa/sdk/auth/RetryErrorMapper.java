/*
 * Maps each error from a retryWhen error stream to an Observable that decides whether the request
 * is retried. ApiException codes 83 and 84 refresh the PaymentSession held by the RetryHandler and
 * emit a value, which makes retryWhen resubscribe. Any other error is re-emitted and ends the
 * stream.
 */
package ru.rambler.kassa.sdk.auth;

import rx.functions.Func1;
import rx.Observable;

import ru.rambler.buyticket.data.error.ApiException;

final class RetryErrorMapper implements Func1 {
    private final SessionRetryProvider.RetryHandler retryHandler;

    private RetryErrorMapper(SessionRetryProvider.RetryHandler retryHandler) {
        super();
        this.retryHandler = retryHandler;
    }

    public static Func1 create(SessionRetryProvider.RetryHandler retryHandler) {
        return new RetryErrorMapper(retryHandler);
    }

    @Override
    public Object call(Object token) {
        Throwable t = (Throwable) token;
        if (t instanceof ApiException) {
            ApiException exc = (ApiException) t;
            // Session errors: reset the session and emit a value so the request is retried
            if (exc.getCode() == 83 || exc.getCode() == 84) {
                retryHandler.sessionStore.refresh();
                // Only the emission matters; the emitted code is not inspected. Example: code 84
                // refreshes the session and retries, while code 85 fails.
                return Observable.just(Integer.valueOf(exc.getCode()));
            }
        }
        return Observable.error(t);
    }
}
