/*
 * Finds the three child views of a free-seating list row and stores them in the holder's fields,
 * then clears them on unbind. The constructor looks each view up by id in the row's view, and
 * unbind nulls the fields and drops the stored holder.
 */
package ru.rambler.buyticket.presentation.screens.freeseating;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.presentation.widget.CounterView;

public class FreeSeatingAdapter$FreeSeatingViewHolder_ViewBinding implements Unbinder {
  private FreeSeatingAdapter.FreeSeatingViewHolder target;

  public FreeSeatingAdapter$FreeSeatingViewHolder_ViewBinding(
      FreeSeatingAdapter.FreeSeatingViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted field name goes into that failure's message.
    target.levelName = Utils.findRequiredViewAsType(source, R.id.level_name, "field 'levelName'"
        , TextView.class);
    target.counterView = Utils.findRequiredViewAsType(source, R.id.counter_view, "field 'counterView'"
        , CounterView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'"
        , TextView.class);
  }

  @Override
  public void unbind() {
    FreeSeatingAdapter.FreeSeatingViewHolder target = this.target;
    // A second unbind call throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.levelName = null;
    target.counterView = null;
    target.price = null;
  }
}
