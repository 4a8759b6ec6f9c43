/*
 * Attaches the edit_text view from a holder's item view to BaseUserInfoCheckoutViewHolder.editText
 * and detaches it again on unbind.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.viewholders;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import ru.rambler.buyticket.R;

public class BaseUserInfoCheckoutViewHolder_ViewBinding implements Unbinder {
  private BaseUserInfoCheckoutViewHolder target;

  public BaseUserInfoCheckoutViewHolder_ViewBinding(BaseUserInfoCheckoutViewHolder target,
      View source) {
    this.target = target;

    // Required lookup: throws if the layout has no edit_text view or that view is not an EditText.
    target.editText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
  }

  @Override
  public void unbind() {
    BaseUserInfoCheckoutViewHolder target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
  }
}
