package ru.rambler.buyticket.presentation.widget;

import android.view.View;

/**
 * Second click handler of PromoActionView, routed to a distinct accessor.
 */
final class PromoActionSecondClickListener implements View.OnClickListener {
  private final PromoActionView promoActionView;

  private PromoActionSecondClickListener(PromoActionView promoActionView) {
    this.promoActionView = promoActionView;
  }

  public static View.OnClickListener create(PromoActionView promoActionView) {
    return new PromoActionSecondClickListener(promoActionView);
  }

  @Override
  public void onClick(View view) {
    PromoActionView.access$5100(promoActionView, view);
  }
}
