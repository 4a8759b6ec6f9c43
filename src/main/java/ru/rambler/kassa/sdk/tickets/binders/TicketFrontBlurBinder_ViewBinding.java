/*
 * Implements ButterKnife's Unbinder for TicketFrontBlurBinder: it assigns the background ImageView
 * to the binder, and unbind clears it.
 */
package ru.rambler.kassa.sdk.tickets.binders;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.kassa.sdk.R;

public class TicketFrontBlurBinder_ViewBinding implements Unbinder {
  private TicketFrontBlurBinder binder;

  public TicketFrontBlurBinder_ViewBinding(TicketFrontBlurBinder binder, View source) {
    this.binder = binder;
    // This throws if the id is missing under source or the view is not an ImageView.
    binder.imageView = Utils.findRequiredViewAsType(source, R.id.ticketImageBg, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    TicketFrontBlurBinder binder = this.binder;
    // A second unbind throws, because the first call cleared binder.
    if (binder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.binder = null;
    binder.imageView = null;
  }
}
