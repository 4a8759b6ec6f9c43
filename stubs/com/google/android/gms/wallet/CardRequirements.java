// Stand-in for play-services-wallet (Google Pay, com.google.android.gms.wallet), which no registry serves in a support-library version: the request goes nowhere, so the builder keeps nothing.
package com.google.android.gms.wallet;

import java.util.Collection;

public final class CardRequirements {
    private CardRequirements() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        public Builder addAllowedCardNetworks(Collection<Integer> allowedCardNetworks) {
            return this;
        }

        public Builder setAllowPrepaidCards(boolean allowPrepaidCards) {
            return this;
        }

        public Builder setBillingAddressRequired(boolean billingAddressRequired) {
            return this;
        }

        public CardRequirements build() {
            return new CardRequirements();
        }
    }
}
