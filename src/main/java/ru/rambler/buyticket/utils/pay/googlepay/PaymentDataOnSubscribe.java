package ru.rambler.buyticket.utils.pay.googlepay;

import android.content.Context;

import f.h_2;
import f.j_2;

public class PaymentDataOnSubscribe implements h_2.a_2 {

    public static h_2<com.google.android.gms.wallet.d_2> create(Context context,
                                                             com.google.android.gms.wallet.e_2.a_2 callback) {
        return h_2.a(new PaymentDataOnSubscribe(context, callback));
    }

    private final Context context;
    private final com.google.android.gms.wallet.e_2.a_2 callback;

    private PaymentDataOnSubscribe(Context context, com.google.android.gms.wallet.e_2.a_2 callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void call(Object o) {
        subscribe((j_2) o);
    }

    /**
     * The client is created synchronously at subscription and then emitted. Any Throwable goes to
     * the subscriber's error path, whether thrown during creation or by the subscriber while it
     * handles the client.
     */
    public void subscribe(j_2<? super com.google.android.gms.wallet.d_2> subscriber) {
        try {
            com.google.android.gms.wallet.d_2 walletClient = com.google.android.gms.wallet.e_2.a(context, callback);
            subscriber.a(walletClient);
        } catch (Throwable e) {
            subscriber.a(e);
        }
    }

}
