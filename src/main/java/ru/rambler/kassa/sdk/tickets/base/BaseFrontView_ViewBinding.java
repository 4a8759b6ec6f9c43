/*
 * ButterKnife binding for BaseFrontView that finds the required VirtualTicketSwipeView by id in
 * the source view and assigns it to the target. unbind clears that field again.
 */
package ru.rambler.kassa.sdk.tickets.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.tickets.extensions.VirtualTicketSwipeView;

public class BaseFrontView_ViewBinding implements Unbinder {
  private BaseFrontView target;

  public BaseFrontView_ViewBinding(BaseFrontView target, View source) {
    this.target = target;

    target.swipeView = Utils.findRequiredViewAsType(source, R.id.vvv_swipe_view, "field 'swipeView'", VirtualTicketSwipeView.class);
  }

  @Override
  public void unbind() {
    BaseFrontView target = this.target;
    // A second unbind call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.swipeView = null;
  }
}
