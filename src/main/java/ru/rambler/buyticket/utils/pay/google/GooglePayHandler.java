package ru.rambler.buyticket.utils.pay.google;

import android.content.Intent;

import ru.rambler.buyticket.presentation.screens.payment.PaymentIntention;

/**
 * The Google Pay flow as the payment screen drives it; GooglePayHelper implements it.
 */
public interface GooglePayHandler {

    /**
     * Returns at once. The outcome arrives later through the callback given to setCallback.
     */
    void requestPayment(PaymentIntention paymentIntention);

    /**
     * The host activity passes its onActivityResult arguments here unchanged.
     */
    void handleActivityResult(int requestCode, int resultCode, Intent data);

    /** Drops a request still waiting for the wallet client. */
    void reset();

    /** A null callback drops the results that arrive later. */
    void setCallback(Callback callback);

    interface Callback {
        void onSuccess(String paymentToken);

        void onCancel();

        void onError(Throwable error);
    }
}
