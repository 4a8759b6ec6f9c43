/*
 * Supplies the retry handler used with retryWhen. Every getRetryHandler call returns a new
 * RetryHandler over the same PaymentSession. That handler flatMaps the error stream through
 * RetryErrorMapper, so session errors trigger a refresh and a retry.
 */
package ru.rambler.kassa.sdk.auth;

import rx.functions.Func1;
import rx.Observable;

import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.payment.PaymentSession;

public class SessionRetryProvider implements RetryHandlerProvider {

    private final PaymentSession sessionStore;

    public SessionRetryProvider(PaymentSession sessionStore) {
        this.sessionStore = sessionStore;
    }

    @Override
    public  Func1<Observable<? extends Throwable>,Observable<?>> getRetryHandler() {
        return new RetryHandler(sessionStore);
    }

    static class RetryHandler implements Func1<Observable<? extends Throwable>, Observable<?>> {
        /**
         * Package-private so RetryErrorMapper can call refresh() on it.
         */
        final PaymentSession sessionStore;

        public RetryHandler(PaymentSession sessionStore) {
            this.sessionStore = sessionStore;
        }

        @Override
        public Observable<?> call(Observable<? extends Throwable> observable) {
            return retryOnError(observable);
        }

        public Observable<?> retryOnError(Observable<? extends Throwable> errors) {
            return errors.flatMap(RetryErrorMapper.create(this));
        }

    }
}
