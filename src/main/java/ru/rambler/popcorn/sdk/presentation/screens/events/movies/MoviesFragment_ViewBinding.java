/*
 * Extends the list fragment's binding with the toolbar and app bar: the constructor binds the
 * parent's views first and then these two, and unbind clears these two before the parent's.
 */
package ru.rambler.popcorn.sdk.presentation.screens.events.movies;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import ru.rambler.popcorn.sdk.R;

public class MoviesFragment_ViewBinding extends MoviesListFragment_ViewBinding {
  private MoviesFragment target;

  @UiThread
  public MoviesFragment_ViewBinding(MoviesFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    MoviesFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.appBarLayout = null;

    super.unbind();
  }
}
