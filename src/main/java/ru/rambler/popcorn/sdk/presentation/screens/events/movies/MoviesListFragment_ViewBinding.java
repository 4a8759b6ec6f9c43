/*
 * Binds the movie list's views: the constructor looks up the refresher, recycler and retry button
 * in the inflated view and assigns them to the fragment's fields, and unbind clears them once and
 * drops the fragment.
 */
package ru.rambler.popcorn.sdk.presentation.screens.events.movies;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import ru.rambler.popcorn.sdk.R;

public class MoviesListFragment_ViewBinding implements Unbinder {
  private MoviesListFragment target;

  @UiThread
  public MoviesListFragment_ViewBinding(MoviesListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all three.
    target.refresher = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.content, "field 'refresher'", SwipeRefreshLayout.class);
    target.moviesRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler, "field 'moviesRecyclerView'", RecyclerView.class);
    target.buttonRetry = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.button_retry, "field 'buttonRetry'", Button.class);
  }

  @Override
  public void unbind() {
    MoviesListFragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresher = null;
    target.moviesRecyclerView = null;
    target.buttonRetry = null;
  }
}
