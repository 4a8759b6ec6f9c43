/*
 * Connects EventCardFragment's view fields to views in the inflated layout and clears them again.
 * The constructor looks up each id in source and casts the result, failing if a required view is
 * missing or has another type. unbind nulls every field and works only once per binding. unbind is
 * what the fragment's stored unbinder calls when its views go away.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.popcorn.sdk.R;

public class EventCardFragment_ViewBinding implements Unbinder {
  private EventCardFragment target;

  public EventCardFragment_ViewBinding(EventCardFragment target, View source) {
    this.target = target;
    // The quoted field name appears in the error thrown when the view is missing or of the wrong
    // type.
    target.recyclerSessions = Utils.findRequiredViewAsType(source, R.id.recycler_sessions, "field 'recyclerSessions'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // contentPendingView is declared as a plain View, so no type check is needed.
    target.contentPendingView = Utils.findRequiredView(source, R.id.loading, "field 'contentPendingView'");
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.movie_title, "field 'textViewTitle'", TextView.class);
    target.textViewSubtitle = Utils.findRequiredViewAsType(source, R.id.movie_subtitle, "field 'textViewSubtitle'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.content, "field 'appBarLayout'", AppBarLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.header_image, "field 'headerImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    EventCardFragment target = this.target;
    // target is cleared before the fields are nulled, so a second unbind call fails fast instead
    // of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerSessions = null;
    target.toolbar = null;
    target.contentPendingView = null;
    target.textViewTitle = null;
    target.textViewSubtitle = null;
    target.appBarLayout = null;
    target.swipeRefreshLayout = null;
    target.collapsingToolbarLayout = null;
    target.headerImage = null;
  }
}
