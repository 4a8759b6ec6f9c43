/*
 * Fills VTicketSwipeBinder's swipe view field from vvv_swipe_view, checking it against
 * VirtualTicketSwipeView, and clears it on unbind.
 */
package ru.rambler.kassa.sdk.tickets.binders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.tickets.extensions.VirtualTicketSwipeView;

public class VTicketSwipeBinder_ViewBinding implements Unbinder {
  private VTicketSwipeBinder target;

  public VTicketSwipeBinder_ViewBinding(VTicketSwipeBinder target, View source) {
    this.target = target;

    target.swipeView = Utils.findRequiredViewAsType(source, R.id.vvv_swipe_view, "field 'swipeView'", VirtualTicketSwipeView.class);
  }

  @Override
  public void unbind() {
    VTicketSwipeBinder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is nulled, any further unbind call throws instead of clearing the field again.
    this.target = null;

    target.swipeView = null;
  }
}
