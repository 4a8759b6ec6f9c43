/*
 * Binds price_text_view and fee_text_view to the holder's priceTextView and feeTextView and clears
 * both on unbind; unbind may run once per binding object.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import ru.rambler.buyticket.R;

public class FinalPriceCheckoutViewHolder_ViewBinding implements Unbinder {
  private FinalPriceCheckoutViewHolder target;

  public FinalPriceCheckoutViewHolder_ViewBinding(FinalPriceCheckoutViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its view id is missing or the view is not a TextView, so the layout
    // must contain both.
    target.priceTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.price_text_view, "field 'priceTextView'", TextView.class);
    target.feeTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.fee_text_view, "field 'feeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FinalPriceCheckoutViewHolder target = this.target;
    // A second unbind throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceTextView = null;
    target.feeTextView = null;
  }
}
