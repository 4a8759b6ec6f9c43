package ru.rambler.buyticket.presentation.screens.checkout;

import ru.rambler.buyticket.presentation.screens.checkout.list.OnSizeChangedListener;

/**
 * The adapter gives this to the button holder; the index from onSizeChanged goes to
 * the presenter's handleAction.
 */
final class CheckoutPositionCallback implements OnSizeChangedListener {
  private final CheckoutFragment fragment;

  private CheckoutPositionCallback(CheckoutFragment fragment) {
    this.fragment = fragment;
  }

  public static OnSizeChangedListener create(CheckoutFragment fragment) {
    return new CheckoutPositionCallback(fragment);
  }

  @Override public void onSizeChanged(int index) {
    fragment.presenter.handleAction(index);
  }
}
