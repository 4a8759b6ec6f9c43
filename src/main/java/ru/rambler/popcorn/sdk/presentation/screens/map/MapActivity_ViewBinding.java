/*
 * Binds and clears MapActivity's toolbar view. The constructor finds the Toolbar with id toolbar
 * in source and stores it on the activity, and unbind nulls that field and drops the activity
 * reference.
 */
package ru.rambler.popcorn.sdk.presentation.screens.map;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.popcorn.sdk.R;

public class MapActivity_ViewBinding implements Unbinder {

  private MapActivity target;

  public MapActivity_ViewBinding(MapActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
