/*
 * Handles taps on a marker's info window. It logs the analytics event "maps_click_2", looks up the
 * Venue that MapFragment recorded for the marker in markerPlaces, and opens CardActivity for that
 * venue from the fragment's activity.
 */
package ru.rambler.popcorn.sdk.presentation.screens.map;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import ru.rambler.kassa.analytics.Analytics;
import ru.rambler.popcorn.sdk.data.model.Venue;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.CardActivity;

final class MarkerClickListener implements GoogleMap.OnInfoWindowClickListener {

  private final MapFragment fragment;

  private MarkerClickListener(MapFragment fragment) {
    this.fragment = fragment;
  }

  public static GoogleMap.OnInfoWindowClickListener create(MapFragment fragment) {
    return new MarkerClickListener(fragment);
  }

  @Override
  public void onInfoWindowClick(Marker marker) {
    Analytics.trackEvent("maps_click_2");
    // The lookup uses the Marker objects that setupMap stored, so a marker added elsewhere maps to
    // null.
    Venue place = fragment.markerPlaces.get(marker);
    CardActivity.start(fragment.getActivity(), place, 1);
  }
}
