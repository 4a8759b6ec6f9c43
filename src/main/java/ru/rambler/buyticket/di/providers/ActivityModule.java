package ru.rambler.buyticket.di.providers;

import android.app.Activity;
import android.content.Context;

import f.h_2;

import ru.rambler.buyticket.utils.payment.wallet.WalletClientHelper;

/**
 * Supplies activity-bound objects; the Activity is used as the Context, so anything built from it
 * lives with that Activity.
 */
public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    public Context getContext() {
        return activity;
    }

    /**
     * The wallet options builder gets the values 1 and 1 before being built into the client
     * options.
     */
    h_2<com.google.android.gms.wallet.d_2> createWalletClient(Context context) {
        return WalletClientHelper.createClient(context,
                new com.google.android.gms.wallet.e_2.a_2.a_3()
                        .a(1)
                        .b(1)
                        .a());
    }
}
