/*
 * Dagger factory that builds a new GooglePayAvailability on every get, taking a fresh checker from
 * the injected provider each time; create is the static way to obtain one.
 */
package ru.rambler.buyticket.presentation.screens.checkout;

import dagger.internal.Factory;
import javax.inject.Provider;

import ru.rambler.buyticket.utils.pay.googlepay.GooglePayChecker;

public final class GooglePayAvailabilityFactory implements Factory<GooglePayAvailability> {
    private final Provider<GooglePayChecker> paymentHelperProvider;

    public GooglePayAvailabilityFactory(Provider<GooglePayChecker> checker){
        // Checked only when assertions are enabled; otherwise a null provider is accepted and
        // fails only when createInstance calls get on it.
        assert checker != null;
        this.paymentHelperProvider = checker;
    }

    @Override
    public GooglePayAvailability get() {
        return createInstance();
    }

    public GooglePayAvailability createInstance(){
        return new GooglePayAvailability(paymentHelperProvider.get());
    }

    public static Factory<GooglePayAvailability> create(Provider<GooglePayChecker> checker){
        return new GooglePayAvailabilityFactory(checker);
    }
}
