/*
 * Fills the holder's titleTextView from title_text_view in the row view and nulls it on unbind;
 * unbinding twice throws IllegalStateException.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import ru.rambler.buyticket.R;

public class ButtonCheckoutViewHolder_ViewBinding implements Unbinder {
  private ButtonCheckoutViewHolder target;

  public ButtonCheckoutViewHolder_ViewBinding(ButtonCheckoutViewHolder target, View source) {
    this.target = target;

    // Throws if title_text_view is absent or not a TextView.
    target.titleTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ButtonCheckoutViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the guard above.
    this.target = null;

    target.titleTextView = null;
  }
}
