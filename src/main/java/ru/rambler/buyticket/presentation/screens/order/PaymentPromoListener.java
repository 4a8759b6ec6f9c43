/*
 * Adapter that passes each discount text change from the payment view to OrderBaseFragment's
 * static onDiscountChanged for the fragment it was created with.
 */
package ru.rambler.buyticket.presentation.screens.order;

import ru.rambler.buyticket.presentation.widget.payment.PaymentView;

final class PaymentPromoListener implements PaymentView.DiscountChangeListener {
  private final OrderBaseFragment target;

  private PaymentPromoListener(OrderBaseFragment target) {
    this.target = target;
  }

  public static PaymentView.DiscountChangeListener create(OrderBaseFragment target) {
    return new PaymentPromoListener(target);
  }

  @Override
  public void onDiscountChanged(String discount) {
    OrderBaseFragment.onDiscountChanged(target, discount);
  }
}
