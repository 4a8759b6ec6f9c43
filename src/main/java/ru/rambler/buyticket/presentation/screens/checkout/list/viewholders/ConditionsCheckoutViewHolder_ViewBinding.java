/*
 * Connects conditions_text_view to the holder's conditionsTextView and releases it on unbind,
 * which throws if the binding was already cleared.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import ru.rambler.buyticket.R;

public class ConditionsCheckoutViewHolder_ViewBinding implements Unbinder {
  private ConditionsCheckoutViewHolder target;

  public ConditionsCheckoutViewHolder_ViewBinding(ConditionsCheckoutViewHolder target, View source) {
    this.target = target;

    // Required view: a missing or differently typed view makes construction throw.
    target.conditionsTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.conditions_text_view, "field 'conditionsTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ConditionsCheckoutViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's reference to the row's TextView.
    target.conditionsTextView = null;
  }
}
