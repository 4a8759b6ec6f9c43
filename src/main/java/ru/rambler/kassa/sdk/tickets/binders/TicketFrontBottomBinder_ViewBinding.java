/*
 * Implements ButterKnife's Unbinder for TicketFrontBottomBinder: the constructor resolves the
 * venue title, address and seats TextViews and writes them into the binder, and unbind clears all
 * three after checking that it has not run before.
 */
package ru.rambler.kassa.sdk.tickets.binders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.kassa.sdk.R;

public class TicketFrontBottomBinder_ViewBinding implements Unbinder {
  private TicketFrontBottomBinder binder;

  public TicketFrontBottomBinder_ViewBinding(TicketFrontBottomBinder binder, View source) {
    this.binder = binder;
    binder.tvPlaceTitle = Utils.findRequiredViewAsType(source, R.id.ticket_place_title, "field 'tvPlaceTitle'", TextView.class);
    // The layout id here is spelled ticket_place_adress, and the lookup depends on that exact
    // spelling matching the layout. It throws if the id is absent or the view is not a TextView.
    binder.tvPlaceAddress = Utils.findRequiredViewAsType(source, R.id.ticket_place_adress, "field 'tvPlaceAddress'", TextView.class);
    binder.tvSeats = Utils.findRequiredViewAsType(source, R.id.ticket_places, "field 'tvSeats'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketFrontBottomBinder binder = this.binder;
    // binder is nulled just after this check, so unbind succeeds only once.
    if (binder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.binder = null;
    binder.tvPlaceTitle = null;
    binder.tvPlaceAddress = null;
    binder.tvSeats = null;
  }
}
