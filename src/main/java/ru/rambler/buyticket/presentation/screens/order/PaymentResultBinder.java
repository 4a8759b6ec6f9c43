/*
 * Progress listener tied to one payment type and an integer. Each visibility change writes
 * putPaymentOption(type, position, visible) into the fragment's checkout state.
 * OrderPresenter.showTickets calls the same method with a ticket quantity in that slot.
 */
package ru.rambler.buyticket.presentation.screens.order;

import ru.rambler.buyticket.data.vo.PaymentType;
import ru.rambler.buyticket.presentation.screens.payment.PaymentProgressListener;

final class PaymentResultBinder implements PaymentProgressListener {
  private final OrderBaseFragment target;

  private final PaymentType order;

  private final int position;

  private PaymentResultBinder(OrderBaseFragment target, PaymentType order, int position) {
    this.target = target;
    this.order = order;
    this.position = position;
  }

  public static PaymentProgressListener create(OrderBaseFragment target, PaymentType order,
      int position) {
    return new PaymentResultBinder(target, order, position);
  }

  @Override
  public void setProgressVisible(boolean visible) {
    target.getCheckoutState().putPaymentOption(order, position, visible);
  }
}
