package ru.rambler.popcorn.sdk.data.location.repository;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import ru.rambler.kassa.sdk.SdkGlobals;
import ru.rambler.kassa.sdk.storage.PreferencesStore;

public class LocationPermissions {

    /**
     * Both coarse and fine location are requested together; holding either one counts as
     * permission.
     */
    private static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    private final Context context;
    private final PreferencesStore preferences;
    private LocationManager locationManager;

    public LocationPermissions(Context context, PreferencesStore preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    public boolean hasCity() {
        return SdkGlobals.factory.getCity() != null;
    }

    public boolean isLocationAvailable() {
        // Before Android M permissions are granted at install time, so location is always treated
        // as available there.
        return hasPermissions() || isPreMarshmallow();
    }

    public void enableMyLocation(com.google.android.gms.maps.GoogleMap googleMap, Activity activity) {
        boolean allowed = isLocationAvailable();
        if (allowed) {
            googleMap.setMyLocationEnabled(true);
        } else {
            requestPermissions(activity);
        }
    }

    /**
     * Request permissions from the user
     *
     * @param activity an activity for which to request
     */
    public void requestPermissions(Activity activity) {
        if (isPreMarshmallow() || hasPermissions()) {
            // Nothing to request
        } else {
            // 77 is the request code the permission result handler must match.
            ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, 77);
        }
    }

    /**
     * Request permissions from the user
     *
     * @param fragment a fragment for which to request
     */
    public void requestPermissions(Fragment fragment) {
        if (isPreMarshmallow() || hasPermissions()) {
            // Nothing to request
        } else {
            fragment.requestPermissions(LOCATION_PERMISSIONS, 77);
        }
    }

    /**
     * Check if the permissions were canceled by a user
     *
     * @param activity an activity for which to check permissions
     * @return true if the permissions should be requested again
     */
    public boolean checkPermissions(Activity activity) {
        boolean allowed = true;

        // The first-start flag is set on the first call, so only that one call skips the rationale
        // check below.
        boolean isFirstStart = !preferences.isFirstStartDone();
        if (isFirstStart) {
            // Mark the first run if it hasn't been done
            preferences.markFirstStartDone();
        }

        for (String permission : LOCATION_PERMISSIONS) {
            // false if a second time request and "Never ask again"
            // true if only second request and "Deny" and don't check
            // "Never ask again"
            // false if the first time request, so it is ignored on the first start
            boolean show = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);

            // After the first start, a permission with no rationale to show means this check fails
            // and returns false.
            if (!isFirstStart && !show) {
                allowed = false;
                break;
            }
        }

        return allowed;
    }

    /**
     * Open a settings screen of the application
     */
    public void openAppSettings() {
        Intent i = new Intent();
        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        i.setData(Uri.fromParts("package", context.getPackageName(), null));
        // The new-task flag is needed because the context may not be an activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    public boolean isLocationEnabled() {
        boolean gps = isGpsProviderEnabled();
        boolean network = isNetworkProviderEnabled();
        return network || gps;
    }

    public boolean isNetworkProviderEnabled() {
        return isLocationManagerReady() && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public boolean isGpsProviderEnabled() {
        return isLocationManagerReady() && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private boolean isPreMarshmallow() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    private boolean hasPermissions() {
        boolean gpsPerms = android.support.v4.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean coarsePerms = android.support.v4.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        return gpsPerms || coarsePerms;
    }

    private void ensureLocationManager() {
        if (locationManager == null) {
            // getSystemService may return null, so callers must use isLocationManagerReady.
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }
    }

    private boolean isLocationManagerReady() {
        ensureLocationManager();
        return locationManager != null;
    }
}
