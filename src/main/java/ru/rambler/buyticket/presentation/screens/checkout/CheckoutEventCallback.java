package ru.rambler.buyticket.presentation.screens.checkout;

import ru.rambler.buyticket.presentation.screens.checkout.list.OnActionListener;

/**
 * The adapter gives this to the promocode holder; each onAction call makes the presenter load the
 * order for the checkout data.
 */
final class CheckoutEventCallback implements OnActionListener {
  private final CheckoutFragment fragment;

  private CheckoutEventCallback(CheckoutFragment fragment) {
    this.fragment = fragment;
  }

  public static OnActionListener create(CheckoutFragment fragment) {
    return new CheckoutEventCallback(fragment);
  }

  @Override public void onAction() {
    fragment.presenter.loadOrder(fragment.getCheckoutState().getPromoCode());
  }
}
