/*
 * Operations that payment fragments and presenters call on their host. They swap screens, report
 * success, error or cancellation, pass redirect URLs and read the shared intention.
 * PaymentActivity implements them.
 */
package ru.rambler.buyticket.presentation.screens.payment;

import ru.rambler.buyticket.data.vo.EventInfo;

public interface PaymentNavigator {
    void showPaymentScreen();

    void showRetryScreen();

    void onPaymentSuccess(EventInfo event);

    void onPaymentError(Throwable error);

    void onPaymentCanceled();

    void onRedirectUrl(String url);

    /**
     * Returns whether the URL contained a payment marker the host recognises.
     */
    boolean handlePaymentUrl(String redirectUrl);

    PaymentIntention getIntention();
}
