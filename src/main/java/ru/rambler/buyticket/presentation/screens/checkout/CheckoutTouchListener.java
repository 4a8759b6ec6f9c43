package ru.rambler.buyticket.presentation.screens.checkout;

import android.view.MotionEvent;
import android.view.View;

import ru.rambler.buyticket.utils.DisplayUtils;

/**
 * Touch listener whose return value comes from fragment.setTouched, so the fragment decides
 * whether the touch is consumed.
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
