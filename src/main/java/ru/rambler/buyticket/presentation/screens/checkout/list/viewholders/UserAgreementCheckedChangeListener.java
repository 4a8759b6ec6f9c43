/*
 * Reports a checkbox change as an amount change: the bound item's level, read at change time,
 * together with the new checked state.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.viewholders;

import android.widget.CompoundButton;

import ru.rambler.buyticket.presentation.screens.checkout.list.OnAmountChangedListener;

final class UserAgreementCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  private final UserAgreementCheckoutViewHolder holder;
  private final OnAmountChangedListener callback;

  private UserAgreementCheckedChangeListener(UserAgreementCheckoutViewHolder holder,
      OnAmountChangedListener callback) {
    this.holder = holder;
    this.callback = callback;
  }

  public static CompoundButton.OnCheckedChangeListener create(
      UserAgreementCheckoutViewHolder holder,
      OnAmountChangedListener callback) {
    return new UserAgreementCheckedChangeListener(holder, callback);
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    // Android also calls this listener when setChecked changes the state from code, so a state set
    // while the listener is attached reaches the callback as well.
    callback.onAmountChanged(holder.item.getLevel(), isChecked);
  }
}
