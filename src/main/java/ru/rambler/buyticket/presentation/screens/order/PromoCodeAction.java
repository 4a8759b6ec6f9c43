/*
 * Success callback for applying a promo code. It keeps the presenter and the code it was created
 * with, casts each emitted item to Cart, and passes all three to OrderPresenter.access$5100. A
 * non-Cart item throws ClassCastException.
 */
package ru.rambler.buyticket.presentation.screens.order;

import rx.functions.Action1;

import ru.rambler.buyticket.data.vo.Cart;

final class PromoCodeAction implements Action1 {
  private final OrderPresenter presenter;

  private final String promoCode;

  private PromoCodeAction(OrderPresenter presenter, String promoCode) {
    this.presenter = presenter;
    this.promoCode = promoCode;
  }

  public static Action1 create(OrderPresenter presenter, String promoCode) {
    return new PromoCodeAction(presenter, promoCode);
  }

  @Override
  public void call(Object arg) {
    OrderPresenter.access$5100(presenter,promoCode,(Cart)arg);
  }
}
