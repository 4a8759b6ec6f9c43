package ru.rambler.buyticket.presentation.screens.checkout;

import ru.rambler.buyticket.presentation.screens.checkout.list.OnIndexChangedListener;

/**
 * The adapter gives this to the holder for type 17; the index from onIndexChanged goes to
 * the presenter's loadOrderVariant.
 */
final class CheckoutIndexCallback implements OnIndexChangedListener {
  private final CheckoutFragment fragment;

  private CheckoutIndexCallback(CheckoutFragment fragment) {
    this.fragment = fragment;
  }

  public static OnIndexChangedListener create(CheckoutFragment fragment) {
    return new CheckoutIndexCallback(fragment);
  }

  @Override public void onIndexChanged(int index) {
    fragment.presenter.loadOrderVariant(fragment.getCheckoutState().getPromoCode(), index);
  }
}
