package ru.rambler.buyticket.presentation.screens.checkout;

import ru.rambler.buyticket.presentation.screens.checkout.list.OnLabelCountListener;

/**
 * Passes an item's id and length from the list to the presenter's setUserField; the adapter gives it to
 * the holders for types 5, 6 and 7.
 */
final class CheckoutItemCallback implements OnLabelCountListener {
  private final CheckoutFragment fragment;

  private CheckoutItemCallback(CheckoutFragment fragment) {
    this.fragment = fragment;
  }

  public static OnLabelCountListener create(CheckoutFragment fragment) {
    return new CheckoutItemCallback(fragment);
  }

  @Override public void onLabelCountChanged(String id, int length) {
    fragment.presenter.setUserField(id, length);
  }
}
