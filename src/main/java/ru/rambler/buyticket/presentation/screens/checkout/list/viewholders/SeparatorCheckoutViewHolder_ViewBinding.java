package ru.rambler.buyticket.presentation.screens.checkout.list.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.buyticket.R;

/**
 * Finds the spacer view by id, without a type check, and clears it in `unbind`.
 */
public class SeparatorCheckoutViewHolder_ViewBinding implements Unbinder {
  private SeparatorCheckoutViewHolder target;

  public SeparatorCheckoutViewHolder_ViewBinding(SeparatorCheckoutViewHolder target, View source) {
    this.target = target;

    // Throws, naming `view`, if the id is missing.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    SeparatorCheckoutViewHolder target = this.target;
    // A second `unbind` throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
  }
}
