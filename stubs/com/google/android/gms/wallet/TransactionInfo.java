// Stand-in for play-services-wallet (Google Pay, com.google.android.gms.wallet), which no registry serves in a support-library version: the request goes nowhere, so the builder keeps nothing.
package com.google.android.gms.wallet;

public final class TransactionInfo {
    private TransactionInfo() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        public Builder setTotalPriceStatus(int totalPriceStatus) {
            return this;
        }

        public Builder setTotalPrice(String totalPrice) {
            return this;
        }

        public Builder setCurrencyCode(String currencyCode) {
            return this;
        }

        public TransactionInfo build() {
            return new TransactionInfo();
        }
    }
}
