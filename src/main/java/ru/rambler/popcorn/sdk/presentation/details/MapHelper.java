/*
 * Places and styles map content for the venue details screen. Camera moves use a fixed zoom of 11
 * with no bearing or tilt, either centred on the located city or on a venue, and venue markers get
 * a type-specific pin bitmap when the pin-icon feature flag is on. Map styling from a raw JSON
 * resource is likewise gated by a feature flag. CachedMarkerIcon lets callers reuse a decoded pin
 * while successive venues share a type, avoiding a bitmap decode each time.
 */
package ru.rambler.popcorn.sdk.presentation.details;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

import ru.rambler.kassa.sdk.SdkGlobals;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.data.location.repository.CityLocator;
import ru.rambler.popcorn.sdk.data.model.Venue;
import ru.rambler.popcorn.sdk.helpers.Logger;

public class MapHelper {

    private final Context context;
    private final CityLocator repository;

    public MapHelper(Context context, CityLocator repository) {
        this.context = context;
        this.repository = repository;
    }

    /**
     * Centres on the coordinates from CityLocator, so the camera lands wherever the locator
     * currently reports.
     */
    public void moveCamera(GoogleMap map) {
        LatLng latLng = repository.getLatLng();
        CameraPosition position = new CameraPosition.Builder()
                .target(latLng)
                .zoom(11.0F)
                .bearing(0.0F)
                .tilt(0.0F)
                .build();
        map.moveCamera(CameraUpdateFactory.newCameraPosition(position));
    }

    public void showPlace(GoogleMap map, Venue place) {
        LatLng latLng = new LatLng(place.getLatitude(), place.getLongitude());
        CameraPosition position = new CameraPosition.Builder()
                .target(latLng)
                .zoom(11.0F)
                .bearing(0.0F)
                .tilt(0.0F)
                .build();

        map.moveCamera(CameraUpdateFactory.newCameraPosition(position));
        MarkerOptions options = new MarkerOptions()
                .position(latLng)
                .title(place.getTitle());

        // The icon must be set on the options before map.addMarker, because the map builds the
        // marker from the options at that moment.
        addMarker(options, place);
        map.addMarker(options);
    }


    public void setupMapStyle(GoogleMap map) {
        if (SdkGlobals.FeatureFlags.isMapStyleEnabled()) {
            applyMapStyle(map);
        }
    }

    /**
     * Decodes a fresh pin bitmap on every call; with the pin-icon flag off nothing is decoded and
     * the map's default marker is used.
     */
    public void addMarker(MarkerOptions options, Venue place) {
        if (SdkGlobals.FeatureFlags.isPinIconEnabled()) {
            Bitmap b;
            b = loadPin(place);
            setIconBitmap(options, b);
        }
    }

    public void setIconDescriptor(MarkerOptions options, BitmapDescriptor icon) {
        if (SdkGlobals.FeatureFlags.isPinIconEnabled()) {
            options.icon(icon);
        }
    }

    public void setIconBitmap(MarkerOptions options, Bitmap icon) {
        if (SdkGlobals.FeatureFlags.isPinIconEnabled()) {
            options.icon(BitmapDescriptorFactory.fromBitmap(icon));
        }
    }

    /**
     * Chooses the pin by venue type: cinemas get the cinema pin, theatres and every other type
     * fall back to the theatre pin.
     */
    public Bitmap loadPin(Venue place) {
        Bitmap icon;
        switch (place.getType()) {
            case CINEMA: {
                icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.pin_cinema);
                break;
            }
            case THEATRE: {
                icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.pin_theatres);
                break;
            }
            default: {
                icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.pin_theatres);
            }
        }
        return icon;
    }

    /**
     * Setting the style can fail in two ways: a false return means the JSON did not parse, and
     * NotFoundException means the resource is absent; both are only logged, leaving the default
     * map look.
     */
    private void applyMapStyle(GoogleMap map) {
        // Customise the styling of the base map using a JSON object defined
        // in a raw resource file.
        try {
            boolean success = map.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.style_json));
            if (!success) {
                Logger.logDebug("MapsActivityRaw: Style parsing failed.");
            }
        } catch (Resources.NotFoundException e) {
            Logger.logDebug("MapsActivityRaw: Can't find style " + e.getMessage());
        }

    }

    /**
     * Returns the given cache unchanged when it already holds an icon for the same venue type; a
     * null cache or a type change decodes a new pin, e.g. cinema then cinema reuses, cinema then
     * theatre rebuilds.
     */
    public CachedMarkerIcon cacheIcon(CachedMarkerIcon cached, Venue place) {
        if (cached == null || !cached.isSameType(place)) {
            BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(loadPin(place));
            return new CachedMarkerIcon(icon, place);
        } else {
            return cached;
        }
    }

    /**
     * Pairs a bitmap descriptor with the venue it was built for, so later venues can be compared
     * by type only.
     */
    public static class CachedMarkerIcon {

        private final BitmapDescriptor icon;
        private final Venue place;

        public CachedMarkerIcon(BitmapDescriptor icon, Venue place) {
            this.icon = icon;
            this.place = place;
        }

        public BitmapDescriptor getIcon() {
            return icon;
        }

        public boolean isSameType(Venue other) {
            return place.getType() == other.getType();
        }
    }
}
