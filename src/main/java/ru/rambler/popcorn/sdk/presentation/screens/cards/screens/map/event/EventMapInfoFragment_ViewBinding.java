/*
 * Acts as the Unbinder that ButterKnife.bind returns in the fragment's onViewCreated: it looks up
 * the toolbar view on bind and clears the field on unbind.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.map.event;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.popcorn.sdk.R;

public class EventMapInfoFragment_ViewBinding implements Unbinder {
  private EventMapInfoFragment target;

  public EventMapInfoFragment_ViewBinding(EventMapInfoFragment target, View source) {
    this.target = target;

    // Throws if the layout has no R.id.toolbar view or if that view is not a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    EventMapInfoFragment target = this.target;
    // A second unbind call fails, because the target is dropped after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
