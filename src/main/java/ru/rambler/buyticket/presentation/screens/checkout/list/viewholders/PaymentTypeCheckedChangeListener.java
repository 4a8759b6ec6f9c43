/*
 * Forwards a compound button's new checked state unchanged to onVisibilityChanged and ignores the
 * button itself. Android also calls this listener when setChecked changes the state from code.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.viewholders;

import android.widget.CompoundButton;

import ru.rambler.buyticket.presentation.screens.checkout.list.CheckoutCallbacks;

final class PaymentTypeCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  private final CheckoutCallbacks callback;

  private PaymentTypeCheckedChangeListener(CheckoutCallbacks callback) {
    this.callback = callback;
  }

  public static CompoundButton.OnCheckedChangeListener create(CheckoutCallbacks callback) {
    return new PaymentTypeCheckedChangeListener(callback);
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    callback.onVisibilityChanged(isChecked);
  }
}
