/*
 * Adapter that passes payment view item selections, with the type and its selected flag, to
 * OrderBaseFragment's static onPaymentMethodSelected for the fragment it was created with.
 */
package ru.rambler.buyticket.presentation.screens.order;

import ru.rambler.buyticket.data.vo.PaymentType;
import ru.rambler.buyticket.presentation.widget.payment.PaymentView;

final class PaymentMethodListener implements PaymentView.ItemSelectedListener {
  private final OrderBaseFragment target;

  private PaymentMethodListener(OrderBaseFragment target) {
    this.target = target;
  }

  public static PaymentView.ItemSelectedListener create(OrderBaseFragment target) {
    return new PaymentMethodListener(target);
  }

  @Override
  public void onItemSelected(PaymentType paymentType, boolean selected) {
    OrderBaseFragment.onPaymentMethodSelected(target, paymentType, selected);
  }
}
