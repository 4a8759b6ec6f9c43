/*
 * Gets a single position fix from the platform network provider and forwards it, or a failure, to
 * one LocationListener set beforehand. requestLocation fails at once when the location service,
 * the permission or the provider is unavailable; otherwise the platform calls back on the main
 * looper. checkSettings is separate: it asks Play services whether the device settings satisfy a
 * default location request.
 */
package ru.rambler.kassa.sdk.geo.source;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

import ru.rambler.kassa.sdk.geo.location.LocationPermissions;

/** One position fix at a time from the network provider, when location may be used. */
public class LocationSource {

    public interface LocationListener {
        void onLocationChanged(Location location);

        void onLocationError();
    }

    private final Context context;
    private final LocationPermissions permissions;
    /**
     * Read when each callback fires, so it must be set before requestLocation; while null, results
     * and failures are dropped.
     */
    private LocationListener listener;

    public LocationSource(Context context, LocationPermissions permissions) {
        this.context = context;
        this.permissions = permissions;
    }

    public void setListener(LocationListener listener) {
        this.listener = listener;
    }

    /**
     * The permission check goes through LocationPermissions below, so lint's own permission check
     * is suppressed.
     */
    @SuppressLint("MissingPermission")
    public void requestLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Any of the three conditions gives onLocationError synchronously, before this method
        // returns.
        if (manager == null || !permissions.hasPermission()
                || !manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            if (listener != null) {
                listener.onLocationError();
            }
            return;
        }
        // requestSingleUpdate delivers at most one fix; calling requestLocation again registers
        // another request.
        manager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            // Losing the provider while waiting counts as a failure; status changes and
            // re-enabling are ignored.
            @Override
            public void onProviderDisabled(String provider) {
                if (listener != null) {
                    listener.onLocationError();
                }
            }
        }, Looper.getMainLooper());
    }

    /** Asks Play services whether the location settings fit a position request. */
    public void checkSettings(ResultCallback<LocationSettingsResult> callback) {
        // A fresh client per call; connect() is asynchronous, and the settings request is issued
        // right after it.
        GoogleApiClient client = new GoogleApiClient.Builder(context).addApi(LocationServices.API).build();
        client.connect();
        LocationServices.SettingsApi.checkLocationSettings(client, new LocationSettingsRequest.Builder()
                .addLocationRequest(LocationRequest.create()).build()).setResultCallback(callback);
    }
}
