/*
 * Dagger factory that hands out a new, empty PaymentHolder on each get call through one shared
 * factory instance.
 */
package ru.rambler.buyticket.presentation.checkout;

public final class PaymentHolderProvider implements dagger.internal.Factory<PaymentHolder> {

    private static final PaymentHolderProvider instance = new PaymentHolderProvider();

    @Override
    public PaymentHolder get() {
        return createHolder();
    }

    public PaymentHolder createHolder() {
        return new PaymentHolder();
    }

    public static dagger.internal.Factory<PaymentHolder> getInstance() {
        return instance;
    }
}
