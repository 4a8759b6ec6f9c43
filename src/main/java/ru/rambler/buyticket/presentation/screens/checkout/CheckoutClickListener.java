package ru.rambler.buyticket.presentation.screens.checkout;

import android.view.View;

/**
 * Click listener that asks the fragment's presenter to retry with the checkout state; a new instance is made
 * per fragment.
 */
final class CheckoutClickListener implements View.OnClickListener {
  private final CheckoutFragment fragment;

  private CheckoutClickListener(CheckoutFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(CheckoutFragment fragment) {
    return new CheckoutClickListener(fragment);
  }

  @Override public void onClick(View view) {
    fragment.presenter.reloadPayment(fragment.getCheckoutState());
  }
}
