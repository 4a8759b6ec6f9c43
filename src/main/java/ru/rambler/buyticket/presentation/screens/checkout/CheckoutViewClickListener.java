package ru.rambler.buyticket.presentation.screens.checkout;

import android.view.View;

/**
 * Click listener that passes the navigation click on to the fragment's presenter; it holds the fragment
 * for as long as it lives.
 */
final class CheckoutViewClickListener implements View.OnClickListener {
  private final CheckoutFragment fragment;

  private CheckoutViewClickListener(CheckoutFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(CheckoutFragment fragment) {
    return new CheckoutViewClickListener(fragment);
  }

  @Override public void onClick(View view) {
    fragment.presenter.showLoading();
  }
}
