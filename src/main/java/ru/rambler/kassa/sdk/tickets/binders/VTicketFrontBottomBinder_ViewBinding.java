/*
 * Extends the front-bottom binding with the two views that VTicketFrontBottomBinder adds. The
 * superclass binding fills the inherited fields first, and on unbind this class clears its own
 * fields before handing over to the superclass.
 */
package ru.rambler.kassa.sdk.tickets.binders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import ru.rambler.kassa.sdk.R;

public class VTicketFrontBottomBinder_ViewBinding extends TicketFrontBottomBinder_ViewBinding {
  private VTicketFrontBottomBinder target;

  public VTicketFrontBottomBinder_ViewBinding(VTicketFrontBottomBinder target, View source) {
    // The superclass constructor runs before this one, so the inherited views are bound before the
    // info icon and goods views are looked up.
    super(target, source);

    this.target = target;

    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.ticket_info_button, "field 'ivInfo'", ImageView.class);
    target.tvAdditionalGoods = Utils.findRequiredViewAsType(source, R.id.ticket_glasses, "field 'tvAdditionalGoods'", TextView.class);
  }

  @Override
  public void unbind() {
    VTicketFrontBottomBinder target = this.target;
    // Throwing here on a second call also stops super.unbind from being reached again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivInfo = null;
    target.tvAdditionalGoods = null;

    // Called last, so the superclass clears the inherited fields after this class's own fields.
    super.unbind();
  }
}
