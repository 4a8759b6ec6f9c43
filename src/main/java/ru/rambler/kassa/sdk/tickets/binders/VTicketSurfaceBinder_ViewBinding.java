/*
 * Fills VTicketSurfaceBinder's container and surface view fields from the source view and clears
 * both again on unbind.
 */
package ru.rambler.kassa.sdk.tickets.binders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.tickets.extensions.VirtualTicketSurfaceView;

public class VTicketSurfaceBinder_ViewBinding implements Unbinder {
  private VTicketSurfaceBinder target;

  public VTicketSurfaceBinder_ViewBinding(VTicketSurfaceBinder target, View source) {
    this.target = target;

    // The container field is a plain View, so it is looked up without a type check, while the
    // surface view is checked against VirtualTicketSurfaceView.
    target.container = Utils.findRequiredView(source, R.id.root_container, "field 'container'");
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.vvv_surface_view, "field 'surfaceView'", VirtualTicketSurfaceView.class);
  }

  @Override
  public void unbind() {
    VTicketSurfaceBinder target = this.target;
    // A null target signals a second unbind, which throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.surfaceView = null;
  }
}
