/*
 * Connects PlaceCardFragment's view fields to the views of its inflated layout for ButterKnife.
 * ButterKnife.bind in onViewCreated invokes the constructor, which looks up each required id and
 * assigns it. unbind clears them again, and the fragment keeps the returned Unbinder in its
 * unbinder field.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.popcorn.sdk.R;

public class PlaceCardFragment_ViewBinding implements Unbinder {
  private PlaceCardFragment target;

  public PlaceCardFragment_ViewBinding(PlaceCardFragment target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw when an id is missing from the layout or
    // holds a view of another type, so the inflated layout must contain all eight ids. The quoted
    // string names the field in that error.
    target.textCinemaAddress = Utils.findRequiredViewAsType(source, R.id.text_cinema_address, "field 'textCinemaAddress'", TextView.class);
    target.recyclerSessions = Utils.findRequiredViewAsType(source, R.id.recycler_sessions, "field 'recyclerSessions'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.contentPendingView = Utils.findRequiredView(source, R.id.loading, "field 'contentPendingView'");
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.content, "field 'appBarLayout'", AppBarLayout.class);
    target.textViewPlaceTitle = Utils.findRequiredViewAsType(source, R.id.text_place_title, "field 'textViewPlaceTitle'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rootHeaderLinearLayout = Utils.findRequiredViewAsType(source, R.id.root_header_linear_layout, "field 'rootHeaderLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PlaceCardFragment target = this.target;
    // A second unbind is an error. target is nulled first, so afterwards the binding holds no
    // reference to the fragment and each view field is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textCinemaAddress = null;
    target.recyclerSessions = null;
    target.toolbar = null;
    target.contentPendingView = null;
    target.appBarLayout = null;
    target.textViewPlaceTitle = null;
    target.swipeRefreshLayout = null;
    target.rootHeaderLinearLayout = null;
  }
}
