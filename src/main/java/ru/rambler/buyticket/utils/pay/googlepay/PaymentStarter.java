/*
 * A completion listener that, once the readiness task finishes, asks the PaymentsClient to load
 * payment data and lets AutoResolveHelper show the wallet UI. The outcome arrives in the
 * Activity's onActivityResult under request code 1002, which GooglePayHelper.onActivityResult
 * handles.
 */
package ru.rambler.buyticket.utils.pay.googlepay;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.wallet.PaymentDataRequest;

final class PaymentStarter implements com.google.android.gms.tasks.OnCompleteListener {

    /**
     * Despite its name this is the context, and onComplete casts it to Activity, so a non-Activity
     * context throws ClassCastException.
     */
    private final Context callback;
    private final com.google.android.gms.wallet.PaymentsClient client;
    private final PaymentDataRequest request;

    private PaymentStarter(Context callback, com.google.android.gms.wallet.PaymentsClient client, PaymentDataRequest request) {
        this.callback = callback;
        this.client = client;
        this.request = request;
    }

    public static com.google.android.gms.tasks.OnCompleteListener create(Context callback, com.google.android.gms.wallet.PaymentsClient walletClient,
                                                      PaymentDataRequest paymentDataRequest) {
        return new PaymentStarter(callback, walletClient, paymentDataRequest);
    }

    @Override
    public void onComplete(com.google.android.gms.tasks.Task completedTask) {
        com.google.android.gms.tasks.Task task = client.loadPaymentData(request);
        com.google.android.gms.wallet.AutoResolveHelper.resolveTask(task, (Activity) callback, 1002);
    }
}
