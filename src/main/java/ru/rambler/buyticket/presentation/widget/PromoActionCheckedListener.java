/*
 * Bridges a check box callback to PromoActionView's own listener, forwarding only the new checked
 * state and dropping the button reference.
 */
package ru.rambler.buyticket.presentation.widget;

import android.widget.CompoundButton;

/**
 * Passes the new checked state to PromoActionView's listener.
 */
final class PromoActionCheckedListener implements CompoundButton.OnCheckedChangeListener {
  private final PromoActionView promoActionView;

  private PromoActionCheckedListener(PromoActionView promoActionView) {
    this.promoActionView = promoActionView;
  }

  public static CompoundButton.OnCheckedChangeListener create(PromoActionView promoActionView) {
    return new PromoActionCheckedListener(promoActionView);
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // With no listener set, the change is dropped; the field is read on every call, so a listener
    // attached later still receives changes.
    if (promoActionView.listener != null) promoActionView.listener.onCheckedChanged(isChecked);
  }
}
