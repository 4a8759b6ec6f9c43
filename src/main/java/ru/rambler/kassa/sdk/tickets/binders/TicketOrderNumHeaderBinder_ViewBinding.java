/*
 * Fills TicketOrderNumHeaderBinder's order-number field from the source view by id and type, and
 * clears it again on unbind.
 */
package ru.rambler.kassa.sdk.tickets.binders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.kassa.sdk.R;

public class TicketOrderNumHeaderBinder_ViewBinding implements Unbinder {
  private TicketOrderNumHeaderBinder target;

  public TicketOrderNumHeaderBinder_ViewBinding(TicketOrderNumHeaderBinder target, View source) {
    this.target = target;

    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.ticket_order_num, "field 'tvOrderNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketOrderNumHeaderBinder target = this.target;
    // A null target means unbind already ran once, so a repeated call throws rather than clearing
    // anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNumber = null;
  }
}
