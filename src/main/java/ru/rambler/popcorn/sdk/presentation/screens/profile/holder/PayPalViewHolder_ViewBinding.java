/*
 * Adds the subtitle view to the shared bindings found by the base constructor. Unbind clears the
 * subtitle before delegating to the base unbind.
 */
package ru.rambler.popcorn.sdk.presentation.screens.profile.holder;

import android.view.View;
import android.widget.TextView;

import ru.rambler.popcorn.sdk.R;

public class PayPalViewHolder_ViewBinding extends BaseCardViewHolder_ViewBinding {
  private PayPalViewHolder target;

  public PayPalViewHolder_ViewBinding(PayPalViewHolder target, View source) {
    super(target, source);
    this.target = target;

    target.subtitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
  }

  @Override public void unbind() {
    PayPalViewHolder target = this.target;
    // A second call throws here, before the base is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subtitle = null;

    super.unbind();
  }
}
