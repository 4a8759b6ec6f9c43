// Stand-in for play-services-wallet (Google Pay, com.google.android.gms.wallet), which no registry serves in a support-library version: the request goes nowhere, so the builder keeps nothing.
package com.google.android.gms.wallet;

public final class IsReadyToPayRequest {
    private IsReadyToPayRequest() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        public Builder addAllowedPaymentMethod(int allowedPaymentMethod) {
            return this;
        }

        public IsReadyToPayRequest build() {
            return new IsReadyToPayRequest();
        }
    }
}
