/*
 * Implements ButterKnife's Unbinder for TicketBackOrderInfoBinder: the constructor resolves five
 * TextViews by id and writes them into the binder's fields, and unbind nulls the same five fields
 * after first checking that the bindings are still live.
 */
package ru.rambler.kassa.sdk.tickets.binders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.kassa.sdk.R;

public class TicketBackOrderInfoBinder_ViewBinding implements Unbinder {
  private TicketBackOrderInfoBinder binder;

  public TicketBackOrderInfoBinder_ViewBinding(TicketBackOrderInfoBinder binder, View source) {
    this.binder = binder;
    // Each lookup throws if the id is missing under source or the view is not a TextView. The
    // error message names the binder field, which helps trace a layout that does not match.
    binder.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.back_text_order_date, "field 'tvOrderDate'", TextView.class);
    binder.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.back_text_order_title, "field 'tvOrderTitle'", TextView.class);
    binder.tvPlaceTitle = Utils.findRequiredViewAsType(source, R.id.back_text_order_place_title, "field 'tvPlaceTitle'", TextView.class);
    binder.tvPlaceAddress = Utils.findRequiredViewAsType(source, R.id.back_text_order_place, "field 'tvPlaceAddress'", TextView.class);
    binder.tvSeats = Utils.findRequiredViewAsType(source, R.id.back_text_order_places, "field 'tvSeats'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketBackOrderInfoBinder binder = this.binder;
    if (binder == null) {
      // A repeated unbind call fails fast here instead of silently writing null into a binder it
      // no longer tracks.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.binder = null;
    // Every field bound in the constructor is cleared here. A field added to one list must also be
    // added to the other, or it keeps its view after unbind.
    binder.tvOrderDate = null;
    binder.tvOrderTitle = null;
    binder.tvPlaceTitle = null;
    binder.tvPlaceAddress = null;
    binder.tvSeats = null;
  }
}
