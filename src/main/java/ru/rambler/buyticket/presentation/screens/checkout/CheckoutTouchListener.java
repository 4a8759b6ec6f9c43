package ru.rambler.buyticket.presentation.screens.checkout;

import android.view.MotionEvent;
import android.view.View;

import ru.rambler.buyticket.utils.DisplayUtils;

/**
 * Touch listener that hides the keyboard and never consumes the touch, so the list still
 * scrolls.
 */
final class CheckoutTouchListener implements View.OnTouchListener {
  private final CheckoutFragment fragment;

  private CheckoutTouchListener(CheckoutFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnTouchListener create(CheckoutFragment fragment) {
    return new CheckoutTouchListener(fragment);
  }

  @Override public boolean onTouch(View view, MotionEvent event) {
    DisplayUtils.hideKeyboard(fragment.checkoutRecyclerView, fragment.getContext());
    return false;
  }
}
