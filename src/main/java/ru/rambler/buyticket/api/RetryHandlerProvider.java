/*
 * Supplies an error-stream to retry-signal function, the shape retryWhen accepts.
 */
package ru.rambler.buyticket.api;

import rx.Observable;
import rx.functions.Func1;

public interface RetryHandlerProvider {
    Func1<Observable<? extends Throwable>, Observable<?>> getRetryHandler();
}
