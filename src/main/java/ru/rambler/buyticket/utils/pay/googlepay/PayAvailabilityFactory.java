package ru.rambler.buyticket.utils.pay.googlepay;

import android.content.Context;

/**
 * Every provide() creates a new GooglePayChecker from the provided context. No instance is reused.
 */
public final class PayAvailabilityFactory implements b.a.b_2 {

    private final javax.a.a_2<Context> contextProvider;

    @Override
    public Object a() {
        return provide();
    }

    public PayAvailabilityFactory(javax.a.a_2<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public GooglePayChecker provide() {
        return new GooglePayChecker(contextProvider.a());
    }

    public static b.a.b_2<GooglePayChecker> create(javax.a.a_2<Context> contextProvider) {
        return new PayAvailabilityFactory(contextProvider);
    }
}
