/*
 * Passes taps on an open info window to the presenter's onMarkerClick, which resolves the marker
 * to a schedule and notifies the host activity.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.map.event;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

final class EventMarkerClickListener implements GoogleMap.OnInfoWindowClickListener {

  private final EventMapInfoFragment fragment;

  private EventMarkerClickListener(EventMapInfoFragment fragment) {

    this.fragment = fragment;
  }

  public static GoogleMap.OnInfoWindowClickListener create(EventMapInfoFragment fragment) {

    return new EventMarkerClickListener(fragment);
  }

  @Override
  public void onInfoWindowClick(Marker marker) {

    EventMapInfoPresenter presenter = (EventMapInfoPresenter) fragment.getPresenter();
    presenter.onMarkerClick(marker);
  }
}
