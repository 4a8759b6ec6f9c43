/*
 * Looks up the two text views of a `PriceCheckoutViewHolder` by id under the source view and
 * assigns them, then clears them in `unbind`.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.buyticket.R;

public class PriceCheckoutViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after `unbind`. A later `unbind` uses this to detect that the bindings are already
   * cleared.
   */
  private PriceCheckoutViewHolder target;

  public PriceCheckoutViewHolder_ViewBinding(PriceCheckoutViewHolder target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is absent or not a `TextView`.
    target.priceTitleTextView = Utils.findRequiredViewAsType(source, R.id.price_title_text_view, "field 'priceTitleTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.price_text_view, "field 'priceTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PriceCheckoutViewHolder target = this.target;
    // Calling `unbind` twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceTitleTextView = null;
    target.priceTextView = null;
  }
}
