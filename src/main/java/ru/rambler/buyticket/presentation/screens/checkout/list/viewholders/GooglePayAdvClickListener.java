/*
 * Reports a click as a toggle to true through the given callback. It ignores the clicked view and
 * keeps no state besides the callback.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.viewholders;

import android.view.View;

import ru.rambler.buyticket.presentation.screens.checkout.list.OnToggleListener;

final class GooglePayAdvClickListener implements View.OnClickListener {
  private final OnToggleListener callback;

  private GooglePayAdvClickListener(OnToggleListener callback) {
    this.callback = callback;
  }

  public static View.OnClickListener create(OnToggleListener callback) {
    return new GooglePayAdvClickListener(callback);
  }

  @Override
  public void onClick(View view) {
    // The other-option listener in this package sends false for the same callback.
    callback.onToggled(true);
  }
}
