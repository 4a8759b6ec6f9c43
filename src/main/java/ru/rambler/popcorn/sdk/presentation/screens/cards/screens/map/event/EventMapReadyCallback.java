/*
 * Passes the map-ready signal from the map fragment to the fragment's presenter, which adds the
 * markers and then sets up the view.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.map.event;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

final class EventMapReadyCallback implements OnMapReadyCallback {

  private final EventMapInfoFragment fragment;

  private EventMapReadyCallback(EventMapInfoFragment fragment) {

    this.fragment = fragment;
  }

  public static OnMapReadyCallback create(EventMapInfoFragment fragment) {

    return new EventMapReadyCallback(fragment);
  }

  @Override
  public void onMapReady(GoogleMap googleMap) {

    // The presenter is looked up when the callback fires, not when it is created, so the current
    // presenter receives the map.
    EventMapInfoPresenter presenter = (EventMapInfoPresenter) fragment.getPresenter();
    presenter.onMapReady(googleMap);
  }
}
