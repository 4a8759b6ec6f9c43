/*
 * On click, sends the title of the item bound to the holder to onQueryChanged.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.viewholders;

import android.view.View;

import ru.rambler.buyticket.presentation.screens.checkout.list.CheckoutCallbacks;

final class PaymentTypeClickListener implements View.OnClickListener {
  private final PaymentTypeCheckoutViewHolder holder;
  private final CheckoutCallbacks callback;

  private PaymentTypeClickListener(PaymentTypeCheckoutViewHolder holder,
      CheckoutCallbacks callback) {
    this.holder = holder;
    this.callback = callback;
  }

  public static View.OnClickListener create(PaymentTypeCheckoutViewHolder holder,
      CheckoutCallbacks callback) {
    return new PaymentTypeClickListener(holder, callback);
  }

  @Override
  public void onClick(View view) {
    // The title comes from whatever item the holder holds when the click arrives, so a rebound
    // holder sends its current item's title.
    callback.onQueryChanged(holder.item.getTitle());
  }
}
