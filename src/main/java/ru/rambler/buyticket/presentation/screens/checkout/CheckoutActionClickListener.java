package ru.rambler.buyticket.presentation.screens.checkout;

import android.view.View;

/**
 * Click listener that tells the fragment's presenter that pay was clicked; it holds the fragment
 * for as long as it lives.
 */
final class CheckoutActionClickListener implements View.OnClickListener {
  private final CheckoutFragment fragment;

  private CheckoutActionClickListener(CheckoutFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(CheckoutFragment fragment) {
    return new CheckoutActionClickListener(fragment);
  }

  @Override public void onClick(View view) {
    fragment.presenter.composeTransformer();
  }
}
