package ru.rambler.buyticket.presentation.widget;

import android.widget.CompoundButton;

/**
 * Passes both the toggled button and its new state through to PromoActionView.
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
    PromoActionView.access$4900(promoActionView, buttonView, isChecked);
  }
}
