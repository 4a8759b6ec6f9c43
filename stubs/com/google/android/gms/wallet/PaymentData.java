// Stand-in for play-services-wallet (Google Pay, com.google.android.gms.wallet), which no registry serves in a support-library version: the token a payment gives.
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData implements AutoResolvableResult {
    private static final String EXTRA_TOKEN = "com.google.android.gms.wallet.PaymentData";

    private final PaymentMethodToken paymentMethodToken;

    PaymentData(String token) {
        this.paymentMethodToken = new PaymentMethodToken(token);
    }

    /** Null when the intent holds no payment data. */
    public static PaymentData getFromIntent(Intent data) {
        String token = data != null ? data.getStringExtra(EXTRA_TOKEN) : null;
        return token != null ? new PaymentData(token) : null;
    }

    public PaymentMethodToken getPaymentMethodToken() {
        return paymentMethodToken;
    }

    @Override
    public void putIntoIntent(Intent data) {
        // Only the token is kept; the library puts the whole serialized PaymentData.
        data.putExtra(EXTRA_TOKEN, paymentMethodToken.getToken());
    }
}
