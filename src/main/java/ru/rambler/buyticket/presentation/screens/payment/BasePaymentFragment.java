/*
 * Base for payment fragments, which reach the shared payment state through their host activity.
 * The navigator and intention come from the activity cast to PaymentNavigator, and the payment
 * component comes from the activity cast to PaymentActivity.
 */
package ru.rambler.buyticket.presentation.screens.payment;

import ru.rambler.buyticket.di.PaymentComponent;
import ru.rambler.kassa.base.StatefulFragment;

public abstract class BasePaymentFragment<T extends PaymentPresenter> extends StatefulFragment<T>
        implements PaymentScreenView {

    @Override
    public PaymentNavigator getNavigator() {
        // A host activity that does not implement PaymentNavigator makes this cast throw
        // ClassCastException. While the fragment is detached, getActivity returns null and so does
        // this method.
        return (PaymentNavigator) getActivity();
    }

    @Override
    public PaymentIntention getIntention() {
        return getNavigator().getIntention();
    }


    public PaymentComponent getComponent() {
        return ((PaymentActivity) getActivity()).getComponent();
    }

}
