// Stand-in for play-services-wallet (Google Pay, com.google.android.gms.wallet), which no registry serves in a support-library version: the request goes nowhere, so the builder keeps nothing.
package com.google.android.gms.wallet;

import java.util.Collection;

public final class PaymentDataRequest {
    private PaymentDataRequest() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Every setter here drops its argument, and build() returns a request that holds nothing. The
     * library's builder keeps each setting in the request it builds.
     */
    public static final class Builder {
        private Builder() {
        }

        public Builder setEmailRequired(boolean emailRequired) {
            return this;
        }

        public Builder setPhoneNumberRequired(boolean phoneNumberRequired) {
            return this;
        }

        public Builder setShippingAddressRequired(boolean shippingAddressRequired) {
            return this;
        }

        public Builder setUiRequired(boolean uiRequired) {
            return this;
        }

        public Builder setTransactionInfo(TransactionInfo transactionInfo) {
            return this;
        }

        public Builder addAllowedPaymentMethod(int allowedPaymentMethod) {
            return this;
        }

        public Builder addAllowedPaymentMethods(Collection<Integer> allowedPaymentMethods) {
            return this;
        }

        public Builder setCardRequirements(CardRequirements cardRequirements) {
            return this;
        }

        public Builder setPaymentMethodTokenizationParameters(PaymentMethodTokenizationParameters parameters) {
            return this;
        }

        public PaymentDataRequest build() {
            return new PaymentDataRequest();
        }
    }
}
