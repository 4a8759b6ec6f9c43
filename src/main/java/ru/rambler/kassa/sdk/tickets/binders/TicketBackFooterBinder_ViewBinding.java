/*
 * Implements ButterKnife's Unbinder for TicketBackFooterBinder: it looks up the refund, remove and
 * rules text views by id and assigns them to the binder, and unbind sets all three back to null.
 */
package ru.rambler.kassa.sdk.tickets.binders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.kassa.sdk.R;

public class TicketBackFooterBinder_ViewBinding implements Unbinder {
  private TicketBackFooterBinder binder;

  public TicketBackFooterBinder_ViewBinding(TicketBackFooterBinder binder, View source) {
    this.binder = binder;
    // Each lookup throws if its id is missing under source or the view is not a TextView, so the
    // binder never runs with one of its buttons unset.
    binder.tvRefund = Utils.findRequiredViewAsType(source, R.id.button_refund_ticket, "field 'tvRefund'", TextView.class);
    binder.tvRemove = Utils.findRequiredViewAsType(source, R.id.button_remove_ticket, "field 'tvRemove'", TextView.class);
    binder.tvReadRules = Utils.findRequiredViewAsType(source, R.id.button_refund_ticket_info, "field 'tvReadRules'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketBackFooterBinder binder = this.binder;
    // unbind may be called only once, because binder is cleared before the fields are.
    if (binder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.binder = null;
    binder.tvRefund = null;
    binder.tvRemove = null;
    binder.tvReadRules = null;
  }
}
