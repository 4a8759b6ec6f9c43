package ru.rambler.buyticket.utils.pay.googlepay;

import android.content.Context;

import f.h_2;

/**
 * Every provide() creates a new GooglePayHelper. It receives the client provider itself, and
 * startPayment calls that provider on each payment.
 */
public final class GooglePayHelperFactory implements b.a.b_2 {

    private final javax.a.a_2<Context> contextProvider;
    private final javax.a.a_2<h_2<com.google.android.gms.wallet.d_2>> clientProvider;

    @Override
    public Object a() {
        return provide();
    }

    public GooglePayHelperFactory(javax.a.a_2<Context> contextProvider,
                                  javax.a.a_2<h_2<com.google.android.gms.wallet.d_2>> clientProvider) {
        // These asserts run only with assertions enabled. Otherwise null providers are accepted
        // here without error.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert clientProvider != null;
        this.clientProvider = clientProvider;
    }

    public GooglePayHelper provide() {
        return new GooglePayHelper(contextProvider.a(), clientProvider);
    }

    public static b.a.b_2<GooglePayHelper> create(javax.a.a_2<Context> contextProvider,
                                                   javax.a.a_2<h_2<com.google.android.gms.wallet.d_2>> clientProvider) {
        return new GooglePayHelperFactory(contextProvider, clientProvider);
    }
}
