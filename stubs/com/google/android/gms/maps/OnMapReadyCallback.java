// Stand-in for play-services-maps (com.google.android.gms.maps), which no registry serves in a support-library version.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
