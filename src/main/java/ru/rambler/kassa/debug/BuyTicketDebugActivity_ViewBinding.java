/*
 * ButterKnife binding for the debug activity: it sets the toolbar field from the view tree when
 * the activity calls ButterKnife.bind(this), and clears it again in unbind.
 */
package ru.rambler.kassa.debug;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.kassa.sdk.R;

public class BuyTicketDebugActivity_ViewBinding implements Unbinder {
  private BuyTicketDebugActivity target;

  public BuyTicketDebugActivity_ViewBinding(BuyTicketDebugActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or it is not a Toolbar, so a broken layout
    // fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    BuyTicketDebugActivity target = this.target;
    // A second unbind fails here, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
