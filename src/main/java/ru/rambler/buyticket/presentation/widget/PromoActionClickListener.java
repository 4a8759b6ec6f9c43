package ru.rambler.buyticket.presentation.widget;

import android.view.View;

/**
 * Forwards clicks to PromoActionView through its first click accessor.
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
    PromoActionView.access$5000(promoActionView, view);
  }
}
