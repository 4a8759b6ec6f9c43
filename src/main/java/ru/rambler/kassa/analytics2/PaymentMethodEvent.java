/*
 * Analytics event for a chosen payment method, carrying a type, payment type, payment mode and an
 * optional experiment. The builder mutates one event created in its constructor, and build returns
 * that same event, so setters called after build still change it.
 */
package ru.rambler.kassa.analytics2;

import ru.rambler.buyticket.presentation.checkout.PaymentMode;

public class PaymentMethodEvent extends AnalyticsEvent {
    private String type;
    private String paymentType;
    private PaymentMode checkoutType;
    private Experiment experiment;

    public static class Builder {
        private PaymentMethodEvent event;

        public Builder() {
            event = new PaymentMethodEvent();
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


        public Builder setExperiment(Experiment experiment) {
            this.event.experiment = experiment;
            return this;
        }

        public PaymentMethodEvent build() {
            return this.event;
        }
    }
}
