/*
 * Assigns install_button and hide_button from the row view to the holder's Button fields and
 * clears them on unbind, which throws if repeated.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.viewholders;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import ru.rambler.buyticket.R;

public class GooglePayAdvCheckoutViewHolder_ViewBinding implements Unbinder {
  private GooglePayAdvCheckoutViewHolder target;

  public GooglePayAdvCheckoutViewHolder_ViewBinding(GooglePayAdvCheckoutViewHolder target,
      View source) {
    this.target = target;

    // Both lookups are required; a missing id or a view that is not a Button throws here, before
    // the holder's constructor attaches click listeners to them.
    target.installButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.install_button, "field 'installButton'", Button.class);
    target.hideButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.hide_button, "field 'hideButton'", Button.class);
  }

  @Override
  public void unbind() {
    GooglePayAdvCheckoutViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.installButton = null;
    target.hideButton = null;
  }
}
