/*
 * Holds one checkout analytics event with a type, payment mode, ticket count, login and card flags
 * and an optional experiment, assembled by a fluent builder. The builder creates the event up
 * front and each setter writes straight into it. build therefore hands back that same object, and
 * any setter called afterwards still changes it.
 */
package ru.rambler.kassa.analytics2;

import ru.rambler.buyticket.presentation.checkout.PaymentMode;

public class CheckoutEvent extends AnalyticsEvent {
    private String type;
    private PaymentMode checkoutType;
    private int ticketsCount;
    /**
     * Boxed, so it stays null when setUserLoggedIn is never called, unlike ticketsCount, which
     * defaults to 0.
     */
    private Boolean isUserLogedIn;
    private Boolean isCardAttached;
    private Experiment experiment;

    public static class Builder {
        private CheckoutEvent event;

        public Builder() {
            event = new CheckoutEvent();
        }

        public Builder setType(String type) {
            this.event.type = type;
            return this;
        }

        public Builder setCheckoutType(PaymentMode checkoutType) {
            this.event.checkoutType = checkoutType;
            return this;
        }

        public Builder setTicketsCount(int ticketsCount) {
            this.event.ticketsCount = ticketsCount;
            return this;
        }

        public Builder setUserLoggedIn(boolean isUserLogedIn) {
            this.event.isUserLogedIn = isUserLogedIn;
            return this;
        }

        public Builder setCardAttached(boolean isCardAttached) {
            this.event.isCardAttached = isCardAttached;
            return this;
        }

        public Builder setExperiment(Experiment experiment) {
            this.event.experiment = experiment;
            return this;
        }

        public CheckoutEvent build() {
            return this.event;
        }
    }
}
