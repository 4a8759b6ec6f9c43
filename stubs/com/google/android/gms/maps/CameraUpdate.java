// Stand-in for play-services-maps' CameraUpdate, which no registry serves in a support-library version: a new camera target and zoom.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    private final CameraPosition position;
    private final LatLng target;
    private final float zoom;

    CameraUpdate(CameraPosition position, LatLng target, float zoom) {
        this.position = position;
        this.target = target;
        this.zoom = zoom;
    }

    CameraPosition apply(CameraPosition current) {
        if (position != null) {
            return position;
        }
        CameraPosition.Builder builder = current != null ? CameraPosition.builder(current) : new CameraPosition.Builder();
        return builder.target(target).zoom(zoom).build();
    }
}
