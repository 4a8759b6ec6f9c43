/*
 * Implements ButterKnife's Unbinder for TicketBackPriceBinder: it assigns the total-price and
 * service-fee TextViews to the binder, and unbind clears both.
 */
package ru.rambler.kassa.sdk.tickets.binders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.kassa.sdk.R;

public class TicketBackPriceBinder_ViewBinding implements Unbinder {
  private TicketBackPriceBinder binder;

  public TicketBackPriceBinder_ViewBinding(TicketBackPriceBinder binder, View source) {
    this.binder = binder;
    // This throws if the id is absent under source or the view is not a TextView.
    binder.tvPrice = Utils.findRequiredViewAsType(source, R.id.back_ticket_total_price, "field 'tvPrice'", TextView.class);
    binder.tvServicePay = Utils.findRequiredViewAsType(source, R.id.back_text_service_pay, "field 'tvServicePay'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketBackPriceBinder binder = this.binder;
    if (binder == null) {
      // Only the first unbind succeeds, because the binder reference is cleared just below.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.binder = null;
    binder.tvPrice = null;
    binder.tvServicePay = null;
  }
}
