/*
 * View contract payment presenters rely on. Besides MvpView2, it exposes the navigator and the
 * payment intention, which BasePaymentFragment takes from its host activity.
 */
package ru.rambler.buyticket.presentation.screens.payment;

import ru.rambler.kassa.base.MvpView2;

public interface PaymentScreenView extends MvpView2 {
    PaymentNavigator getNavigator();

    PaymentIntention getIntention();
}
