package ru.rambler.buyticket.presentation.screens.checkout;

import ru.rambler.buyticket.presentation.screens.checkout.list.OnAmountChangedListener;

/**
 * The adapter gives this as the user agreement holder's listener; the index and checked state from
 * onAmountChanged go unchanged to the presenter's setOption.
 */
final class CheckoutToggleCallback implements OnAmountChangedListener {
  private final CheckoutFragment fragment;

  private CheckoutToggleCallback(CheckoutFragment fragment) {
    this.fragment = fragment;
  }

  public static OnAmountChangedListener create(CheckoutFragment fragment) {
    return new CheckoutToggleCallback(fragment);
  }

  @Override public void onAmountChanged(int index, boolean checked) {
    fragment.presenter.setOption(index, checked);
  }
}
