/*
 * Wraps creation of a Google Pay PaymentsClient in an RxJava Single. create() returns a lazy
 * Single, and each subscription calls Wallet.getPaymentsClient with the stored context and
 * options. The client goes to onSuccess, and anything thrown while building it goes to onError
 * instead of escaping subscribe.
 */
package ru.rambler.buyticket.utils.pay.googlepay;

import android.content.Context;

import rx.Single;
import rx.SingleSubscriber;

public class PaymentDataOnSubscribe implements Single.OnSubscribe {

    public static Single<com.google.android.gms.wallet.PaymentsClient> create(Context context,
                                                             com.google.android.gms.wallet.Wallet.WalletOptions callback) {
        return Single.create(new PaymentDataOnSubscribe(context, callback));
    }

    private final Context context;
    private final com.google.android.gms.wallet.Wallet.WalletOptions callback;

    private PaymentDataOnSubscribe(Context context, com.google.android.gms.wallet.Wallet.WalletOptions callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void call(Object o) {
        // The raw OnSubscribe signature delivers an Object, which is cast to the subscriber type.
        subscribe((SingleSubscriber) o);
    }

    public void subscribe(SingleSubscriber<? super com.google.android.gms.wallet.PaymentsClient> subscriber) {
        try {
            com.google.android.gms.wallet.PaymentsClient walletClient = com.google.android.gms.wallet.Wallet.getPaymentsClient(context, callback);
            subscriber.onSuccess(walletClient);
        } catch (Throwable e) {
            subscriber.onError(e);
        }
    }

}
