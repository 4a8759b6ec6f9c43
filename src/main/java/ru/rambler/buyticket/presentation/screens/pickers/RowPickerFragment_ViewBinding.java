/*
 * Binds RowPickerFragment's listView to the view with id content and clears the field on unbind.
 */
package ru.rambler.buyticket.presentation.screens.pickers;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.buyticket.R;

public class RowPickerFragment_ViewBinding implements Unbinder {
  private RowPickerFragment target;

  public RowPickerFragment_ViewBinding(RowPickerFragment target, View source) {
    this.target = target;

    // Throws if no ListView with this id exists in the layout.
    target.listView = Utils.findRequiredViewAsType(source, R.id.content, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    RowPickerFragment target = this.target;
    // Unbinding twice fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
