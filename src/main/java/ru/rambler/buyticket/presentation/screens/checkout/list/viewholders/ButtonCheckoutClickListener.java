/*
 * Turns a click on a checkout button row into a size-change callback carrying the index of the
 * item the holder holds at that moment.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.viewholders;

import android.view.View;

import ru.rambler.buyticket.presentation.screens.checkout.list.OnSizeChangedListener;

final class ButtonCheckoutClickListener implements View.OnClickListener {
  private final ButtonCheckoutViewHolder holder;
  private final OnSizeChangedListener callback;

  private ButtonCheckoutClickListener(ButtonCheckoutViewHolder holder,
      OnSizeChangedListener callback) {
    this.holder = holder;
    this.callback = callback;
  }

  public static View.OnClickListener create(ButtonCheckoutViewHolder holder,
      OnSizeChangedListener callback) {
    return new ButtonCheckoutClickListener(holder, callback);
  }

  @Override
  public void onClick(View view) {
    // The item is read when the click happens, not when the listener is made, so a rebound holder
    // reports its current item.
    callback.onSizeChanged(holder.item.getIndex());
  }
}
