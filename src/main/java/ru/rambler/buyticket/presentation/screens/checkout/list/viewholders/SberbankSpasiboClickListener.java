/*
 * On click, sends the bound item's title to onQueryChanged and then calls onRefresh.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.viewholders;

import android.view.View;

import ru.rambler.buyticket.presentation.screens.checkout.list.CheckoutCallbacks;

final class SberbankSpasiboClickListener implements View.OnClickListener {
  private final SberbankSpasiboCheckoutViewHolder holder;
  private final CheckoutCallbacks callback;

  private SberbankSpasiboClickListener(SberbankSpasiboCheckoutViewHolder holder,
      CheckoutCallbacks callback) {
    this.holder = holder;
    this.callback = callback;
  }

  public static View.OnClickListener create(SberbankSpasiboCheckoutViewHolder holder,
      CheckoutCallbacks callback) {
    return new SberbankSpasiboClickListener(holder, callback);
  }

  @Override
  public void onClick(View view) {
    // The query is handed over first, so the refresh that follows runs after the new title has
    // been passed on.
    callback.onQueryChanged(holder.item.getTitle());
    callback.onRefresh();
  }
}
