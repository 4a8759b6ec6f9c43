/*
 * Reports a click as a toggle to false through the given callback. It ignores the clicked view and
 * keeps no state besides the callback.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.viewholders;

import android.view.View;

import ru.rambler.buyticket.presentation.screens.checkout.list.OnToggleListener;

final class GooglePayAdvOtherClickListener implements View.OnClickListener {
  private final OnToggleListener callback;

  private GooglePayAdvOtherClickListener(OnToggleListener callback) {
    this.callback = callback;
  }

  public static View.OnClickListener create(OnToggleListener callback) {
    return new GooglePayAdvOtherClickListener(callback);
  }

  @Override
  public void onClick(View view) {
    callback.onToggled(false);
  }
}
