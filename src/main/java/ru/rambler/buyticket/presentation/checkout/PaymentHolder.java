/*
 * Holds the current payment intention and the observable of discounts for it, with every read and
 * write guarded by one lock. Storing a new intention drops the old observable, and clear resets
 * both.
 */
package ru.rambler.buyticket.presentation.checkout;

import ru.rambler.buyticket.data.vo.Discount;
import ru.rambler.buyticket.presentation.screens.payment.PaymentIntention;

public class PaymentHolder {

    private PaymentIntention paymentPresenter;
    private rx.Observable<Discount> callback;

    public rx.Observable<Discount> getCallback() {
        // Locks on the class object, so all instances share one lock, not one per holder.
        synchronized (PaymentHolder.class) {
            return callback;
        }
    }

    public void setCallback(rx.Observable<Discount> callback) {
        synchronized (PaymentHolder.class) {
            this.callback = callback;
        }
    }

    public PaymentIntention getPaymentPresenter() {
        synchronized (PaymentHolder.class) {
            return paymentPresenter;
        }
    }

    public void setPaymentPresenter(PaymentIntention presenter) {
        synchronized (PaymentHolder.class) {
            this.paymentPresenter = presenter;
            // A new intention starts with no observable; setCallback must be called after this for
            // it to have one.
            this.callback = null;
        }
    }

    public void clear() {
        synchronized (PaymentHolder.class) {
            this.paymentPresenter = null;
            this.callback = null;
        }
    }
}
