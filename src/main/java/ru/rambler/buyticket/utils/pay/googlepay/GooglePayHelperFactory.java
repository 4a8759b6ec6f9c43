/*
 * A Dagger-style factory that builds a new GooglePayHelper on each get() or provide() call,
 * resolving the context provider at that moment. The client provider is handed over unresolved, so
 * the helper draws a fresh PaymentsClient Single for each payment. create() exposes the factory
 * typed as a GooglePayHandler factory.
 */
package ru.rambler.buyticket.utils.pay.googlepay;

import android.content.Context;

import rx.Single;

public final class GooglePayHelperFactory implements dagger.internal.Factory {

    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<Single<com.google.android.gms.wallet.PaymentsClient>> clientProvider;

    @Override
    public Object get() {
        return provide();
    }

    public GooglePayHelperFactory(javax.inject.Provider<Context> contextProvider,
                                  javax.inject.Provider<Single<com.google.android.gms.wallet.PaymentsClient>> clientProvider) {
        // These asserts check the providers only when JVM assertions are enabled.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert clientProvider != null;
        this.clientProvider = clientProvider;
    }

    public GooglePayHelper provide() {
        return new GooglePayHelper(contextProvider.get(), clientProvider);
    }

    public static dagger.internal.Factory<ru.rambler.buyticket.utils.pay.google.GooglePayHandler> create(javax.inject.Provider<Context> contextProvider,
                                                   javax.inject.Provider<Single<com.google.android.gms.wallet.PaymentsClient>> clientProvider) {
        return new GooglePayHelperFactory(contextProvider, clientProvider);
    }
}
