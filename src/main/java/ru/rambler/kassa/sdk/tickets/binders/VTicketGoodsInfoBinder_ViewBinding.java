/*
 * Fills VTicketGoodsInfoBinder's container field from containerGoodsInfo as a LinearLayout and
 * clears it again on unbind.
 */
package ru.rambler.kassa.sdk.tickets.binders;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.kassa.sdk.R;

public class VTicketGoodsInfoBinder_ViewBinding implements Unbinder {
  private VTicketGoodsInfoBinder target;

  public VTicketGoodsInfoBinder_ViewBinding(VTicketGoodsInfoBinder target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.containerGoodsInfo, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VTicketGoodsInfoBinder target = this.target;
    // A null target means this binding was already unbound, so the call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
