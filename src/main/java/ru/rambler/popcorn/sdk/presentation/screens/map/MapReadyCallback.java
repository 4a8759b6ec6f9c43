/*
 * Receives the GoogleMap for a MapFragment and starts its setup: it stores the map on the
 * fragment, lets markerRenderer style it, and then calls setupMap.
 */
package ru.rambler.popcorn.sdk.presentation.screens.map;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

final class MapReadyCallback implements OnMapReadyCallback {

  private final MapFragment fragment;

  private MapReadyCallback(MapFragment fragment) {
    this.fragment = fragment;
  }

  public static OnMapReadyCallback create(MapFragment fragment) {
    return new MapReadyCallback(fragment);
  }

  @Override
  public void onMapReady(GoogleMap googleMap) {
    // Has to come before setupMap, which reads fragment.googleMap.
    fragment.googleMap = googleMap;
    fragment.markerRenderer.setupMapStyle(googleMap);
    fragment.setupMap();
  }
}
