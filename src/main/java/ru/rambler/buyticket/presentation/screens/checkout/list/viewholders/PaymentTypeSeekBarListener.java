/*
 * Passes each position reported by the discrete seek bar straight to onPositionSelected. It does
 * no mapping or filtering, so the callback gets the same int the bar gives.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.viewholders;

import ru.rambler.buyticket.presentation.screens.checkout.list.CheckoutCallbacks;
import ru.rambler.buyticket.presentation.widget.DiscreteSeekBar;

final class PaymentTypeSeekBarListener implements DiscreteSeekBar.PositionListener {
  private final CheckoutCallbacks callback;

  private PaymentTypeSeekBarListener(CheckoutCallbacks callback) {
    this.callback = callback;
  }

  public static DiscreteSeekBar.PositionListener create(CheckoutCallbacks callback) {
    return new PaymentTypeSeekBarListener(callback);
  }

  @Override
  public void onPositionChanged(int i) {
    callback.onPositionSelected(i);
  }
}
