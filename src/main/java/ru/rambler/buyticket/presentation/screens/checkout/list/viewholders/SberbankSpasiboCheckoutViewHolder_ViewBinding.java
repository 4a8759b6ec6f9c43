/*
 * Assigns the six view fields of a `SberbankSpasiboCheckoutViewHolder` by id under the source
 * view, including the custom seek bar, and nulls them in `unbind`.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.viewholders;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.cachapa.expandablelayout.ExpandableLayout;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.presentation.widget.DiscreteSeekBar;

public class SberbankSpasiboCheckoutViewHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder. It is set to null once `unbind` has run.
   */
  private SberbankSpasiboCheckoutViewHolder target;

  public SberbankSpasiboCheckoutViewHolder_ViewBinding(SberbankSpasiboCheckoutViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name in the message when the id is absent or the
    // view is not of the requested class, so a layout lacking any of these six ids fails at
    // construction.
    target.paymentTitleTextView = Utils.findRequiredViewAsType(source, R.id.payment_title_text_view, "field 'paymentTitleTextView'", TextView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radio_button, "field 'radioButton'", RadioButton.class);
    target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.expandable_layout, "field 'expandableLayout'", ExpandableLayout.class);
    target.discreteSeekBar = Utils.findRequiredViewAsType(source, R.id.discrete_seek_bar, "field 'discreteSeekBar'", DiscreteSeekBar.class);
    target.oneDiscountTextView = Utils.findRequiredViewAsType(source, R.id.one_discount_text_view, "field 'oneDiscountTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description_text_view, "field 'descriptionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SberbankSpasiboCheckoutViewHolder target = this.target;
    // Unbinding twice throws `IllegalStateException`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before its fields are cleared.
    this.target = null;

    target.paymentTitleTextView = null;
    target.radioButton = null;
    target.expandableLayout = null;
    target.discreteSeekBar = null;
    target.oneDiscountTextView = null;
    target.descriptionTextView = null;
  }
}
