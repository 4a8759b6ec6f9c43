/*
 * Looks up the fragment's list and price-bar layout by id and stores them in its fields when the
 * fragment binds, and clears both on unbind. The fragment keeps this binding object in unbinder,
 * as bindViews shows.
 */
package ru.rambler.buyticket.presentation.screens.freeseating;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.buyticket.R;
public class FreeSeatingFragment_ViewBinding implements Unbinder {
  private FreeSeatingFragment target;

  public FreeSeatingFragment_ViewBinding(FreeSeatingFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.free_seating_recycler_view, "field 'recyclerView'"
        , RecyclerView.class);
    target.ticketsInfoAndPayRootConstraintLayout = Utils.findRequiredViewAsType(source, R.id.layout_tickets_info_and_pay_root_constraint_layout, "field 'ticketsInfoAndPayRootConstraintLayout'"
        , ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    FreeSeatingFragment target = this.target;
    // Unbinding twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ticketsInfoAndPayRootConstraintLayout = null;
  }
}
