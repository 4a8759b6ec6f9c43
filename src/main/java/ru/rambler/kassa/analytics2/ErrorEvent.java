/*
 * Describes a failed step for analytics with a type, payment type, payment mode, error text and an
 * optional experiment. These are set through a fluent builder that mutates one instance created in
 * its constructor and returns it from build.
 */
package ru.rambler.kassa.analytics2;

import ru.rambler.buyticket.presentation.checkout.PaymentMode;

/**
 * Error event
 */
public class ErrorEvent extends AnalyticsEvent {
    private String type;
    private String paymentType;
    private PaymentMode checkoutType;
    private String error;
    /**
     * Left null unless setExperiment is called; the builder never fills it on its own.
     */
    private Experiment experiment;

    public static class Builder {
        private ErrorEvent event;

        public Builder() {
            event = new ErrorEvent();
        }

        public Builder setType(String type) {
            this.event.type = type;
            return this;
        }

        public Builder setPaymentType(String paymentType) {
            this.event.paymentType = paymentType;
            return this;
        }

        public Builder setError(String error) {
            this.event.error = error;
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

        public ErrorEvent build() {
            return this.event;
        }
    }
}
