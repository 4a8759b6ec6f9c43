/*
 * Implements ButterKnife's Unbinder for FTEBinder: the constructor looks up the swipe view in
 * source and writes it into the binder's field, and unbind clears that field again.
 */
package ru.rambler.kassa.sdk.tickets.binders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.tickets.extensions.VirtualTicketSwipeView;

public class FTEBinder_ViewBinding implements Unbinder {
  private FTEBinder binder;

  public FTEBinder_ViewBinding(FTEBinder binder, View source) {
    this.binder = binder;
    // This throws if no view with this id exists under source, or if the view is not a
    // VirtualTicketSwipeView.
    binder.swipeView = Utils.findRequiredViewAsType(source, R.id.vvv_swipe_view, "field 'swipeView'", VirtualTicketSwipeView.class);
  }

  @Override
  public void unbind() {
    FTEBinder binder = this.binder;
    // unbind works only once, because the first call sets binder to null and a second call then
    // throws.
    if (binder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.binder = null;
    binder.swipeView = null;
  }
}
