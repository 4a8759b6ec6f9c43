/*
 * An Action0 that holds a CheckoutState and clears its payment error when called. The presenter
 * runs it with doOnCompleted after the promocode is removed, so the error is cleared before the
 * order is submitted again.
 */
package ru.rambler.buyticket.presentation.screens.checkout;

import rx.functions.Action0;

import ru.rambler.buyticket.presentation.checkout.CheckoutState;

/*package*/ final class PaymentCallAction implements Action0 {

	private final CheckoutState state;

	private PaymentCallAction(CheckoutState state) {
		this.state = state;
	}

	public static Action0 create(CheckoutState state) {
		return new PaymentCallAction(state);
	}

	@Override
	public void call() {
		state.clearPaymentError();
	}
}
