/*
 * A Dagger-style factory that builds a new GooglePayChecker from the current context on every
 * get() or provide() call; create() returns it typed for GooglePayChecker.
 */
package ru.rambler.buyticket.utils.pay.googlepay;

import android.content.Context;

public final class PayAvailabilityFactory implements dagger.internal.Factory {

    private final javax.inject.Provider<Context> contextProvider;

    @Override
    public Object get() {
        return provide();
    }

    public PayAvailabilityFactory(javax.inject.Provider<Context> contextProvider) {
        // Only checked when assertions are enabled; otherwise a null provider fails later in
        // provide().
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public GooglePayChecker provide() {
        return new GooglePayChecker(contextProvider.get());
    }

    public static dagger.internal.Factory<GooglePayChecker> create(javax.inject.Provider<Context> contextProvider) {
        return new PayAvailabilityFactory(contextProvider);
    }
}
