/*
 * Looks up the fragment's three views by id when bound and clears them again on unbind.
 * findRequiredViewAsType fails if an id is missing or the view has another type.
 */
package ru.rambler.popcorn.sdk.presentation.screens.events.others;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.popcorn.sdk.R;

public class OtherEventsFragment_ViewBinding implements Unbinder {
  private OtherEventsFragment target;

  public OtherEventsFragment_ViewBinding(OtherEventsFragment target, View source) {
    this.target = target;

    target.refresher = Utils.findRequiredViewAsType(source, R.id.content, "field 'refresher'", SwipeRefreshLayout.class);
    target.eventsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'eventsRecyclerView'", RecyclerView.class);
    target.buttonRetry = Utils.findRequiredViewAsType(source, R.id.button_retry, "field 'buttonRetry'", Button.class);
  }

  @Override
  public void unbind() {
    OtherEventsFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the old view tree be collected while the fragment itself
    // stays alive.
    target.refresher = null;
    target.eventsRecyclerView = null;
    target.buttonRetry = null;
  }
}
