/*
 * Fills the six view fields of a `PaymentTypeCheckoutViewHolder` by looking each one up by id
 * under the source view, and clears them again in `unbind`.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.cachapa.expandablelayout.ExpandableLayout;

import ru.rambler.buyticket.R;

public class PaymentTypeCheckoutViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It becomes null once `unbind` runs, which marks this binding
   * as spent.
   */
  private PaymentTypeCheckoutViewHolder target;

  public PaymentTypeCheckoutViewHolder_ViewBinding(PaymentTypeCheckoutViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife throws here if the id is missing or the view has another type, and the message
    // names the field in the quoted text. Each of the following lookups behaves the same way.
    target.paymentTitleTextView = Utils.findRequiredViewAsType(source, R.id.payment_title_text_view, "field 'paymentTitleTextView'", TextView.class);
    target.paymentDiscountTextView = Utils.findRequiredViewAsType(source, R.id.payment_discount_text_view, "field 'paymentDiscountTextView'", TextView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radio_button, "field 'radioButton'", RadioButton.class);
    target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.expandable_layout, "field 'expandableLayout'", ExpandableLayout.class);
    target.saveCheckBox = Utils.findRequiredViewAsType(source, R.id.save_check_box, "field 'saveCheckBox'", CheckBox.class);
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.payment_image_view, "field 'iconImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    PaymentTypeCheckoutViewHolder target = this.target;
    // A second `unbind` call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are nulled, so this binding no longer refers to the holder.
    this.target = null;

    target.paymentTitleTextView = null;
    target.paymentDiscountTextView = null;
    target.radioButton = null;
    target.expandableLayout = null;
    target.saveCheckBox = null;
    target.iconImageView = null;
  }
}
