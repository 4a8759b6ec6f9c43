/*
 * Binds the two view fields of a MapSchedulePinBinder from a source view and clears them again.
 * The constructor looks up both ids and fails if either view is absent or of the wrong type.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.binder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.rambler.popcorn.sdk.R;

public class MapSchedulePinBinder_ViewBinding implements Unbinder {
  private MapSchedulePinBinder target;

  public MapSchedulePinBinder_ViewBinding(MapSchedulePinBinder target, View source) {
    this.target = target;

    target.textViewTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textViewTitle'", TextView.class);
    target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MapSchedulePinBinder target = this.target;
    // unbind works only once: the target is dropped first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.recyclerView = null;
  }
}
