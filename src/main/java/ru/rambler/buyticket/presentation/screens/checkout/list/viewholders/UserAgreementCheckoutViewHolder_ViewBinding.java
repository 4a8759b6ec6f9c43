/*
 * Binds the title text view and checkbox of a user-agreement holder from its view, and clears both
 * on unbind, following the ButterKnife Unbinder contract.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import ru.rambler.buyticket.R;

public class UserAgreementCheckoutViewHolder_ViewBinding implements Unbinder {
  private UserAgreementCheckoutViewHolder target;

  public UserAgreementCheckoutViewHolder_ViewBinding(UserAgreementCheckoutViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and it
    // names the field in its message.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    UserAgreementCheckoutViewHolder target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields drops the holder's references to the views.
    target.titleTextView = null;
    target.checkBox = null;
  }
}
