package ru.rambler.buyticket.presentation.screens.checkout;

/**
 * Defers highlighting the adapter item at a fixed index so it can be posted and run later instead of at
 * once.
 */
final class CheckoutRunnable implements Runnable {
  private final CheckoutFragment fragment;
  private final int index;

  private CheckoutRunnable(CheckoutFragment fragment, int index) {
    this.fragment = fragment;
    this.index = index;
  }

  public static Runnable create(CheckoutFragment fragment, int index) {
    return new CheckoutRunnable(fragment, index);
  }

  @Override public void run() {
    fragment.checkoutAdapter.checkItem(index);
  }
}
