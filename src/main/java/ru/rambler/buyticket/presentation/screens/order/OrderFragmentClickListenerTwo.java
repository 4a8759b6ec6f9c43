/*
 * Click handler that asks the order fragment's presenter to raise the additional goods count by
 * one. It casts the presenter to OrderPresenter, so any other presenter type throws
 * ClassCastException.
 */
package ru.rambler.buyticket.presentation.screens.order;

import android.view.View;

final class OrderFragmentClickListenerTwo implements View.OnClickListener {
  private final OrderFragment fragment;

  private OrderFragmentClickListenerTwo(OrderFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(OrderFragment fragment) {
    return new OrderFragmentClickListenerTwo(fragment);
  }

  @Override
  public void onClick(View view) {
    ((OrderPresenter) fragment.getPresenter()).goToNextTicket();
  }
}
