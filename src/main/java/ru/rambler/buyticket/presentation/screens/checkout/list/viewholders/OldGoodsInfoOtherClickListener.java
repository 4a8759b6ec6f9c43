/*
 * On click, asks the callback to move to one less than the bound item's count, read at the moment
 * of the click.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.viewholders;

import android.view.View;

import ru.rambler.buyticket.presentation.screens.checkout.list.OnIndexChangedListener;

final class OldGoodsInfoOtherClickListener implements View.OnClickListener {
  private final OldGoodsInfoCheckoutViewHolder holder;
  private final OnIndexChangedListener callback;

  private OldGoodsInfoOtherClickListener(OldGoodsInfoCheckoutViewHolder holder,
      OnIndexChangedListener callback) {
    this.holder = holder;
    this.callback = callback;
  }

  public static View.OnClickListener create(OldGoodsInfoCheckoutViewHolder holder,
      OnIndexChangedListener callback) {
    return new OldGoodsInfoOtherClickListener(holder, callback);
  }

  @Override
  public void onClick(View view) {
    // A count of 3 sends 2. A count of 0 sends -1, since nothing here checks the range.
    callback.onIndexChanged(holder.item.getCount() - 1);
  }
}
