/*
 * Connects PlacePickerFragment's list and summary-layout fields to views found by id in the
 * inflated layout, and clears them again on unbind.
 */
package ru.rambler.buyticket.presentation.screens.pickers;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.buyticket.R;

public class PlacePickerFragment_ViewBinding implements Unbinder {
  private PlacePickerFragment target;

  public PlacePickerFragment_ViewBinding(PlacePickerFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and it names the field
    // in the message.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.ticketsInfoAndPayRootConstraintLayout = Utils.findRequiredViewAsType(source, R.id.layout_tickets_info_and_pay_root_constraint_layout, "field 'ticketsInfoAndPayRootConstraintLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    PlacePickerFragment target = this.target;
    // A second call to unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.ticketsInfoAndPayRootConstraintLayout = null;
  }
}
