package ru.rambler.buyticket.presentation.screens.checkout.list.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.buyticket.R;

public class PromocodeCheckoutViewHolder_ViewBinding implements Unbinder {
  private PromocodeCheckoutViewHolder target;

  /**
   * Assigns the promo code title view and the remove icon by id under the source view. Each lookup
   * throws, naming the field, if the view is missing or of the wrong type.
   */
  public PromocodeCheckoutViewHolder_ViewBinding(PromocodeCheckoutViewHolder target, View source) {
    this.target = target;

    target.promocodeTitleTextView = Utils.findRequiredViewAsType(source, R.id.promocode_title_text_view, "field 'promocodeTitleTextView'", TextView.class);
    target.removePromocodeImageView = Utils.findRequiredViewAsType(source, R.id.remove_promocode_image_view, "field 'removePromocodeImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Throws on a repeated `unbind`.
    PromocodeCheckoutViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, before the holder's fields are nulled.
    this.target = null;

    target.promocodeTitleTextView = null;
    target.removePromocodeImageView = null;
  }
}
