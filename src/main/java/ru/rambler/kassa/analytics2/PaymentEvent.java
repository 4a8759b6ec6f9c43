/*
 * Records a payment analytics event with a type, payment type, payment mode, promo code and
 * subscription flags and an optional experiment. Its builder allocates the event once and each
 * setter writes into it, so every build call returns the same object.
 */
package ru.rambler.kassa.analytics2;

import ru.rambler.buyticket.presentation.checkout.PaymentMode;

public class PaymentEvent extends AnalyticsEvent {
    private String type;
    private String paymentType;
    private PaymentMode checkoutType;
    /**
     * Both flags are boxed Booleans filled from primitive setters, so each stays null until its
     * setter runs and then holds true or false.
     */
    private Boolean isPromocodeAttached;
    private Boolean isSubscriptionEnabled;
    private Experiment experiment;

    public static class Builder {
        private PaymentEvent event;

        public Builder() {
            event = new PaymentEvent();
        }

        public Builder setType(String type) {
            this.event.type = type;
            return this;
        }

        public Builder setPaymentType(String paymentType) {
            this.event.paymentType = paymentType;
            return this;
        }

        public Builder setCheckoutType(PaymentMode checkoutType) {
            this.event.checkoutType = checkoutType;
            return this;
        }

        public Builder setPromocodeAttached(boolean isPromocodeAttached) {
            this.event.isPromocodeAttached = isPromocodeAttached;
            return this;
        }

        public Builder setSubscriptionEnabled(boolean isSubscriptionEnabled) {
            this.event.isSubscriptionEnabled = isSubscriptionEnabled;
            return this;
        }

        public Builder setExperiment(Experiment experiment) {
            this.event.experiment = experiment;
            return this;
        }

        public PaymentEvent build() {
            return this.event;
        }
    }
}
