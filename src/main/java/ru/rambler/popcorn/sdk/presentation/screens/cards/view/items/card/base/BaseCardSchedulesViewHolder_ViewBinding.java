/*
 * ButterKnife view binding that assigns the holder's recyclerSessions field from the view whose id
 * is rootSessionView and clears it on unbind.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.popcorn.sdk.R;

public class BaseCardSchedulesViewHolder_ViewBinding implements Unbinder {
  private BaseCardSchedulesViewHolder target;

  public BaseCardSchedulesViewHolder_ViewBinding(BaseCardSchedulesViewHolder target, View source) {
    this.target = target;

    // Fails at bind time if the view is missing or is not a RecyclerView.
    target.recyclerSessions = Utils.findRequiredViewAsType(source, R.id.rootSessionView, "field 'recyclerSessions'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseCardSchedulesViewHolder target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerSessions = null;
  }
}
