// Stand-in for play-services-wallet (Google Pay, com.google.android.gms.wallet), which no registry serves in a support-library version: Google Pay is not available here unless a test says otherwise.
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
    private static volatile String testPaymentToken;

    PaymentsClient() {
    }

    /**
     * Only a test calls this. A token makes Google Pay available and a payment return that token;
     * null (the default) makes it unavailable.
     */
    public static void setTestPaymentToken(String token) {
        testPaymentToken = token;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(testPaymentToken != null);
    }

    /** Fails as the library does when the service cannot be reached, unless a test set a token. */
    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        String token = testPaymentToken;
        if (token == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED)));
        }
        // The library shows its payment sheet first; here the token comes back at once.
        return Tasks.forResult(new PaymentData(token));
    }
}
