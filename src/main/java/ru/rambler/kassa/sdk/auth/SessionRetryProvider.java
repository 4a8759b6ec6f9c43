package ru.rambler.kassa.sdk.auth;

import f.c.f_2;
import f.d_2;

import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.payment.PaymentSession;

/**
 * Retries a request after the payment session has been refreshed.
 */
public class SessionRetryProvider implements RetryHandlerProvider {

    private final PaymentSession sessionStore;

    public SessionRetryProvider(PaymentSession sessionStore) {
        this.sessionStore = sessionStore;
    }

    @Override
    public  f_2<d_2<? extends Throwable>,d_2<?>> getRetryHandler() {
        return new RetryHandler(sessionStore);
    }

    static class RetryHandler implements f_2<d_2<? extends Throwable>, d_2<?>> {
        final PaymentSession sessionStore;

        public RetryHandler(PaymentSession sessionStore) {
            this.sessionStore = sessionStore;
        }

        @Override
        public d_2<?> call(d_2<? extends Throwable> observable) {
            return retryOnError(observable);
        }

        public d_2<?> retryOnError(d_2<? extends Throwable> errors) {
            // Each error is mapped to an observable; a value emitted by it triggers a retry, while
            // an error stops the retries.
            return errors.d(RetryErrorMapper.create(this));
        }

    }
}
