/*
 * View type for the payment result screen; it adds nothing to PaymentScreenView.
 */
package ru.rambler.buyticket.presentation.screens.paymentresult;

import ru.rambler.buyticket.presentation.screens.payment.PaymentScreenView;

public interface PaymentView2 extends PaymentScreenView {

}
