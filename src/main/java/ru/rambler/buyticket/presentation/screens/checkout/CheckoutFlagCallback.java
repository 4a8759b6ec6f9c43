package ru.rambler.buyticket.presentation.screens.checkout;

import ru.rambler.buyticket.presentation.screens.checkout.list.OnToggleListener;

/**
 * The adapter gives this to the holder for type 18; the flag from onToggled goes unchanged to
 * the presenter's showCheckoutResult.
 */
final class CheckoutFlagCallback implements OnToggleListener {
  private final CheckoutFragment fragment;

  private CheckoutFlagCallback(CheckoutFragment fragment) {
    this.fragment = fragment;
  }

  public static OnToggleListener create(CheckoutFragment fragment) {
    return new CheckoutFlagCallback(fragment);
  }

  @Override public void onToggled(boolean flag) {
    fragment.presenter.showCheckoutResult(flag);
  }
}
