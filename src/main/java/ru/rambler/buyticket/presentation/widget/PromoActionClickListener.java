/*
 * Turns a click into a toggle of PromoActionView's check box, going through setChecked rather than
 * touching the box directly.
 */
package ru.rambler.buyticket.presentation.widget;

import android.view.View;

/**
 * A title click toggles PromoActionView's box.
 */
final class PromoActionClickListener implements View.OnClickListener {
  private final PromoActionView promoActionView;

  private PromoActionClickListener(PromoActionView promoActionView) {
    this.promoActionView = promoActionView;
  }

  public static View.OnClickListener create(PromoActionView promoActionView) {
    return new PromoActionClickListener(promoActionView);
  }

  @Override
  public void onClick(View view) {
    // Negates the box's current state, so two clicks in a row return it to where it began.
    promoActionView.setChecked(!promoActionView.checkBox.isChecked());
  }
}
