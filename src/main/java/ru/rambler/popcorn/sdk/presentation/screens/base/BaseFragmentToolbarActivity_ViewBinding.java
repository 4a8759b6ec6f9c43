/*
 * Binds the activity's toolbar field to the view with id toolbar when built, and sets it back to
 * null on unbind. The binding keeps its target until unbind, so a second unbind call throws.
 */
package ru.rambler.popcorn.sdk.presentation.screens.base;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

import ru.rambler.popcorn.sdk.R;

public class BaseFragmentToolbarActivity_ViewBinding implements Unbinder {
  private BaseFragmentToolbarActivity target;

  public BaseFragmentToolbarActivity_ViewBinding(BaseFragmentToolbarActivity target, View source) {
    this.target = target;

    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    BaseFragmentToolbarActivity target = this.target;
    // The target is cleared just below, so this is what stops a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
