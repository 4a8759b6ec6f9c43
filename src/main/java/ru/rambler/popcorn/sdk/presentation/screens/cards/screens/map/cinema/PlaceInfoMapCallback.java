/*
 * Map-ready callback for PlaceInfoFragment. The fragment passes it to getMapAsync, and when the
 * GoogleMap is ready it forwards the map to PlaceInfoFragment.handleMapReady.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.map.cinema;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

final class PlaceInfoMapCallback implements OnMapReadyCallback {

    private final PlaceInfoFragment fragment;

    private PlaceInfoMapCallback(PlaceInfoFragment fragment) {
        this.fragment = fragment;
    }

    public static OnMapReadyCallback create(final PlaceInfoFragment fragment) {
        return new PlaceInfoMapCallback(fragment);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        PlaceInfoFragment.handleMapReady(fragment, googleMap);
    }
}
