/*
 * Fills VTicketBackHeaderBinder's header field from the text_order_live_header view, which has the
 * same id VTicketHeaderBinder binds, and nulls it on unbind.
 */
package ru.rambler.kassa.sdk.tickets.binders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.kassa.sdk.R;

public class VTicketBackHeaderBinder_ViewBinding implements Unbinder {
  private VTicketBackHeaderBinder target;

  public VTicketBackHeaderBinder_ViewBinding(VTicketBackHeaderBinder target, View source) {
    this.target = target;

    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.text_order_live_header, "field 'tvHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    VTicketBackHeaderBinder target = this.target;
    // Reading target before nulling it lets the field be cleared once, and any later unbind call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
  }
}
