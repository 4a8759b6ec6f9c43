/*
 * Forwards a more-details click to PromoActionView's listener, passing the view's moreDetails
 * field as read at click time.
 */
package ru.rambler.buyticket.presentation.widget;

import android.view.View;

/**
 * A more-details click reports PromoActionView's details to its listener.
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
    // Nothing happens when no listener is attached.
    if (promoActionView.listener != null) promoActionView.listener.onMoreDetailsClick(promoActionView.moreDetails);
  }
}
