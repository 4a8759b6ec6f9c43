/*
 * Fills VTicketHeaderBinder's header, subheader and how-it-works button fields from the source
 * view, checking each against its expected type, and clears all three on unbind.
 */
package ru.rambler.kassa.sdk.tickets.binders;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.kassa.sdk.R;

public class VTicketHeaderBinder_ViewBinding implements Unbinder {
  private VTicketHeaderBinder target;

  public VTicketHeaderBinder_ViewBinding(VTicketHeaderBinder target, View source) {
    this.target = target;

    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.text_order_live_header, "field 'tvHeader'", TextView.class);
    target.tvSubHeader = Utils.findRequiredViewAsType(source, R.id.subtext_order_live_header, "field 'tvSubHeader'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button_how_it_works, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
    VTicketHeaderBinder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so a repeated unbind throws and the fields are not
    // touched a second time.
    this.target = null;

    target.tvHeader = null;
    target.tvSubHeader = null;
    target.button = null;
  }
}
