/*
 * Wraps the Google Play services fused location API and reports each location to one
 * LocationCallback. connect builds the client and the LocationRequest on first use, then connects
 * or reconnects. onConnected sends the last known location and starts periodic updates, and each
 * later update reaches the callback through deliverLocation. setCallback must be called before
 * connect, because connection failures and updates call the callback directly.
 * requestLocationSettings also needs a prior connect, since the request and the client stay null
 * until createClient runs.
 */
package ru.rambler.popcorn.sdk.data.location.client;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

import ru.rambler.popcorn.sdk.data.location.repository.LocationPermissions;

/**
 * Location updater based on Google Location API
 */
public class GoogleLocationClient implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    private final Context context;
    private final LocationPermissions permissions;

    /**
     * Not null-checked anywhere; setCallback sets it, and it is used for every location and for
     * connection failures.
     */
    private LocationCallback callback;
    private LocationRequest locationRequest;
    private GoogleApiClient googleApiClient;

    public GoogleLocationClient(Context context, LocationPermissions permissions) {
        this.context = context;
        this.permissions = permissions;
    }

    public interface LocationCallback {

        void onLocationChanged(Location location);

        void onLocationUnavailable();
    }

    public void setCallback(LocationCallback callback) {
        this.callback = callback;
    }

    /**
     * Connect to the Google Api, or reconnect if already connected
     */
    public void connect() {

        // The client is built only once; later calls reuse the same client and request, so the
        // request settings below stay fixed for the object's life.
        if (googleApiClient == null)
            createClient();

        if (!googleApiClient.isConnected()) {
            googleApiClient.connect();
        } else {
            googleApiClient.reconnect();
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        // The cached location is sent first so the callback can get a position before any periodic
        // update is delivered.
        deliverLastLocation();
        requestUpdatesIfReady();
    }

    /**
     * Check the location settings
     *
     * @param result the callback to get the settings result
     */
    public void requestLocationSettings(ResultCallback<LocationSettingsResult> result) {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
							.addLocationRequest(locationRequest)
							.setAlwaysShow(true);

        LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build())
						.setResultCallback(result);

        // Updates are requested here as well, so they start if permission or the connection became
        // available after onConnected ran; without both it does nothing.
        requestUpdatesIfReady();
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // Reuses connect, which chooses connect or reconnect from the client's isConnected state.
        connect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        callback.onLocationUnavailable();
    }

    @Override
    public void onLocationChanged(Location location) {
        deliverLocation(location);
    }

    private void deliverLastLocation() {
        if (permissions.isLocationAvailable()) {
            Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
            if (lastLocation != null) {
                deliverLocation(lastLocation);
            }
        }
    }

    /**
     * A null location is reported as onLocationUnavailable; synchronized so locations arriving on
     * different threads reach the callback one at a time.
     */
    private synchronized void deliverLocation(Location location) {
        if (location != null) {
            callback.onLocationChanged(location);
        } else {
            callback.onLocationUnavailable();
        }
    }

    private void requestUpdatesIfReady() {
        if (permissions.isLocationAvailable() &&
                googleApiClient.isConnected()) {

            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
        }
    }

    private void createClient() {
        // Worked values: RATE is 60000 ms (one minute), MAX_WAIT is 600000 ms (ten minutes), and
        // an update also requires a move of at least 1000 metres.
        long RATE = 60 * 1000;
        long MAX_WAIT = 10 * RATE;
        float DISTANCE = 1000; // 1000 meters to move

        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        locationRequest.setMaxWaitTime(MAX_WAIT);
        locationRequest.setInterval(RATE);
        locationRequest.setSmallestDisplacement(DISTANCE);

        googleApiClient = new GoogleApiClient.Builder(context)
								.addApi(LocationServices.API)
								.addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this)
								.addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this)
								.build();
    }
}
