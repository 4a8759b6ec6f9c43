/*
 * Forwards payment button clicks to the fragment's onPaymentClick, which checks the checkout state
 * and starts order creation. setupPaymentButton attaches it while the presenter initializes.
 */
package ru.rambler.buyticket.presentation.screens.tickets_concessions;

import android.view.View;

final class PaymentClickListener implements View.OnClickListener {
    private final TicketsConcessionsFragment fragment;


    private PaymentClickListener(TicketsConcessionsFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(TicketsConcessionsFragment fragment) {
        return new PaymentClickListener(fragment);
    }


    @Override
    public void onClick(View view) {
        fragment.onPaymentClick(view);
    }
}
