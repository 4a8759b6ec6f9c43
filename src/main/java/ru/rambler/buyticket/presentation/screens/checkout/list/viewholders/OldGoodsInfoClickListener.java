/*
 * On click, asks the callback to move to one more than the bound item's count. The count is read
 * at click time. For example, a count of 3 sends 4, and this class applies no upper limit.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.viewholders;

import android.view.View;

import ru.rambler.buyticket.presentation.screens.checkout.list.OnIndexChangedListener;

final class OldGoodsInfoClickListener implements View.OnClickListener {
  private final OldGoodsInfoCheckoutViewHolder holder;
  private final OnIndexChangedListener callback;

  private OldGoodsInfoClickListener(OldGoodsInfoCheckoutViewHolder holder,
      OnIndexChangedListener callback) {
    this.holder = holder;
    this.callback = callback;
  }

  public static View.OnClickListener create(OldGoodsInfoCheckoutViewHolder holder,
      OnIndexChangedListener callback) {
    return new OldGoodsInfoClickListener(holder, callback);
  }

  @Override
  public void onClick(View view) {
    callback.onIndexChanged(holder.item.getCount() + 1);
  }
}
