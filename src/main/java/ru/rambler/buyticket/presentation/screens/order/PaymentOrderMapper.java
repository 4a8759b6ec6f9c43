/*
 * Func1 used in flatMap after an order cancel. It turns the cancel result into a new
 * order-creation observable for the same CheckoutState through OrderPresenter.access$5000, which
 * clears the state's payment error first.
 */
package ru.rambler.buyticket.presentation.screens.order;

import rx.functions.Func1;

import ru.rambler.buyticket.presentation.checkout.CheckoutState;
import ru.rambler.kassa.api.model.ErrorResponse;

final class PaymentOrderMapper implements Func1 {
  private final OrderPresenter presenter;

  /**
   * The state captured when the request was built, not whatever the view holds when the cancel
   * finishes.
   */
  private final CheckoutState order;

  private PaymentOrderMapper(OrderPresenter presenter, CheckoutState order) {
    this.presenter = presenter;
    this.order = order;
  }

  public static Func1 create(OrderPresenter presenter, CheckoutState order) {
    return new PaymentOrderMapper(presenter, order);
  }

  @Override
  public Object call(Object response) {
    // The input must be an ErrorResponse, or the cast throws.
    return OrderPresenter.access$5000(presenter,order,(ErrorResponse)response);
  }
}
