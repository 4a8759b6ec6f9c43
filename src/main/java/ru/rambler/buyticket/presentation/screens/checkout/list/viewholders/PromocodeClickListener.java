/*
 * Forwards any click to onAction with no arguments. Neither the view nor any item is read, so
 * every view it is set on fires the same callback.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.viewholders;

import android.view.View;

import ru.rambler.buyticket.presentation.screens.checkout.list.OnActionListener;

final class PromocodeClickListener implements View.OnClickListener {
  private final OnActionListener callback;

  private PromocodeClickListener(OnActionListener callback) {
    this.callback = callback;
  }

  public static View.OnClickListener create(OnActionListener callback) {
    return new PromocodeClickListener(callback);
  }

  @Override
  public void onClick(View view) {
    callback.onAction();
  }
}
