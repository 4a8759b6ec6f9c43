/*
 * ButterKnife binding that sets the fragment's recyclerView from its view tree and clears it on
 * unbind; the fragment keeps the returned Unbinder.
 */
package ru.rambler.kassa.debug;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.kassa.sdk.R;

public class DebugFragment_ViewBinding implements Unbinder {
  private DebugFragment target;

  public DebugFragment_ViewBinding(DebugFragment target, View source) {
    this.target = target;

    // Throws if no RecyclerView with this id is found, so a layout mismatch fails when the view is
    // created.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.content, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DebugFragment target = this.target;
    // Guards against a repeated unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
