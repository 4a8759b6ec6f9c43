/*
 * ButterKnife binding for PlaceInfoFragment. The constructor looks up the title, description,
 * toolbar and route views in the inflated layout, stores them in the fragment's fields and
 * attaches click listeners to the description and route views; unbind reverses all of it. The two
 * clicked views are kept here so their listeners can be removed later.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.map.cinema;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.rambler.popcorn.sdk.R;

public class PlaceInfoFragment_ViewBinding implements Unbinder {
  private PlaceInfoFragment target;

  private View routeView;

  private View descriptionView;

  public PlaceInfoFragment_ViewBinding(final PlaceInfoFragment target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if an id is missing or has the wrong type, and the message
    // names the field.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textViewTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_description, "field 'textViewDescription' and method 'onPhoneListClicked'");
    target.textViewDescription = Utils.castView(view, R.id.text_description, "field 'textViewDescription'", TextView.class);
    descriptionView = view;
    // Debounced, so a quick double tap runs onPhoneListClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneListClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.image_route, "field 'routeImageView' and method 'onRouteRequested'");
    target.routeImageView = Utils.castView(view, R.id.image_route, "field 'routeImageView'", ImageView.class);
    routeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRouteRequested();
      }
    });
  }

  @Override
  public void unbind() {
    PlaceInfoFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.textViewDescription = null;
    target.toolbar = null;
    target.routeImageView = null;

    // Removing the listeners means the views no longer reach the fragment through them.
    descriptionView.setOnClickListener(null);
    descriptionView = null;
    routeView.setOnClickListener(null);
    routeView = null;
  }
}
