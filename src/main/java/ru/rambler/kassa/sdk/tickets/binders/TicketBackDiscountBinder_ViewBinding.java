/*
 * Implements ButterKnife's Unbinder for TicketBackDiscountBinder: it assigns the discount row and
 * the price text view to the binder's fields, and unbind clears both fields.
 */
package ru.rambler.kassa.sdk.tickets.binders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.kassa.sdk.R;

public class TicketBackDiscountBinder_ViewBinding implements Unbinder {
  private TicketBackDiscountBinder binder;

  public TicketBackDiscountBinder_ViewBinding(TicketBackDiscountBinder binder, View source) {
    this.binder = binder;
    // The container is looked up as a plain View without a type check, because the binder only
    // changes its visibility.
    binder.container = Utils.findRequiredView(source, R.id.item_discount, "field 'container'");
    binder.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketBackDiscountBinder binder = this.binder;
    // A second unbind throws, because the first call cleared binder.
    if (binder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.binder = null;
    binder.container = null;
    binder.tvPrice = null;
  }
}
