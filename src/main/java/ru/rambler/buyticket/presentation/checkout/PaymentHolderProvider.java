package ru.rambler.buyticket.presentation.checkout;

/**
 * getInstance returns a shared provider, but every a() call creates a new, separate holder.
 */
public final class PaymentHolderProvider implements b.a.b_2<PaymentHolder> {

    private static final PaymentHolderProvider instance = new PaymentHolderProvider();

    @Override
    public PaymentHolder a() {
        return createHolder();
    }

    public PaymentHolder createHolder() {
        return new PaymentHolder();
    }

    public static b.a.b_2<PaymentHolder> getInstance() {
        return instance;
    }
}
