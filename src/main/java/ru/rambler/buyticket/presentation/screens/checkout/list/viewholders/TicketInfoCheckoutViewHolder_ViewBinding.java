package ru.rambler.buyticket.presentation.screens.checkout.list.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.buyticket.R;

/**
 * Assigns the ticket row's three text views by id under the source view and clears them in
 * `unbind`.
 */
public class TicketInfoCheckoutViewHolder_ViewBinding implements Unbinder {
  private TicketInfoCheckoutViewHolder target;

  public TicketInfoCheckoutViewHolder_ViewBinding(TicketInfoCheckoutViewHolder target,
      View source) {
    this.target = target;

    // Throws, quoting the field name, when an id is missing or not a `TextView`. The same holds
    // for the next two lookups.
    target.ticketTitleTextView = Utils.findRequiredViewAsType(source, R.id.ticket_title_text_view, "field 'ticketTitleTextView'", TextView.class);
    target.ticketPriceTextView = Utils.findRequiredViewAsType(source, R.id.ticket_price_text_view, "field 'ticketPriceTextView'", TextView.class);
    target.ticketTypeNameTextView = Utils.findRequiredViewAsType(source, R.id.ticket_type_text_view, "field 'ticketTypeNameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketInfoCheckoutViewHolder target = this.target;
    // Throws if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the holder's fields are nulled.
    this.target = null;

    target.ticketTitleTextView = null;
    target.ticketPriceTextView = null;
    target.ticketTypeNameTextView = null;
  }
}
