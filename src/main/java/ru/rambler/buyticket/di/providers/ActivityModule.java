/*
 * Wraps the Activity passed in so it can be supplied as a Context. It also builds a Single for the
 * payments client from a context and a fixed set of Wallet options.
 */
package ru.rambler.buyticket.di.providers;

import android.app.Activity;
import android.content.Context;

import rx.Single;

import ru.rambler.buyticket.utils.pay.googlepay.PaymentDataOnSubscribe;

public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    public Context getContext() {
        return activity;
    }

    /**
     * The Wallet options are built anew on each call, and environment and theme are fixed literals
     * in the code.
     */
    Single<com.google.android.gms.wallet.PaymentsClient> createWalletClient(Context context) {
        return PaymentDataOnSubscribe.create(context,
                new com.google.android.gms.wallet.Wallet.WalletOptions.Builder()
                        .setEnvironment(1)
                        .setTheme(1)
                        .build());
    }
}
