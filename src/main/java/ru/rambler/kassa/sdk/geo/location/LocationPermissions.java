/*
 * Answers whether location permission is held and location providers are on, asks for the
 * permission, and opens system settings screens. Permission counts as held when either fine or
 * coarse location is granted, or always below API 23, where runtime requests do not apply.
 * Provider checks lazily fetch and cache the LocationManager. shouldShowRationale also records in
 * PreferencesStore that a request happened, so its result depends on earlier calls.
 */
package ru.rambler.kassa.sdk.geo.location;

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

@Deprecated
public class LocationPermissions {
    private static final String[] LOCATION_PERMISSIONS = new String[] {Manifest.permission.ACCESS_COARSE_LOCATION,
                                                                       Manifest.permission.ACCESS_FINE_LOCATION};
    private final Context context;
    private final PreferencesStore settings;
    private LocationManager locationManager;

    public LocationPermissions(Context context, PreferencesStore settings) {
        this.context = context;
        this.settings = settings;
    }

    public boolean hasSavedCity() {
        return SdkGlobals.AppNavigation.getSavedCity() != null;
    }

    public boolean hasPermission() {
        return isPermissionGranted() ||
                isPreMarshmallow();
    }

    public void enableMyLocation(com.google.android.gms.maps.GoogleMap map, Activity activity) {
        if (hasPermission()) {
            map.setMyLocationEnabled(true);
        } else {
            requestPermissions(activity);
        }
    }

    public void requestPermissions(Activity activity) {
        // Requests both permissions only on API 23 and above when neither is granted; the result
        // arrives in the activity's onRequestPermissionsResult with request code 0x4D.
        if (!isPreMarshmallow() && !isPermissionGranted()) {
            ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, 0x4D);
        }
    }

    public void requestPermissions(Fragment fragment) {
        if (!isPreMarshmallow() && !isPermissionGranted()) {
            // The fragment variant routes the result to the fragment's own callback.
            fragment.requestPermissions(LOCATION_PERMISSIONS, 0x4D);
        }
    }

    public boolean shouldShowRationale(Activity activity) {
        boolean rationale;
        // Reading and then marking the flag here means only the first call ever sees firstRequest
        // as true.
        boolean firstRequest = !settings.isLocationPermissionRequested();

        if (firstRequest) {
            settings.markLocationPermissionRequested();
        }

        rationale = true;

        for (String permission : LOCATION_PERMISSIONS) {
            boolean granted = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);

            // On the first request every permission is skipped, so the result is true; later, any
            // permission for which the system reports no rationale makes the result false, e.g.
            // coarse true and fine false gives false.
            if (firstRequest || granted) {
                continue;
            }

            rationale = false;
            break;
        }

        return rationale;
    }

    public void openAppSettings() {
        Intent settings = new Intent();
        settings.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI points the details screen at this app.
        settings.setData(Uri.fromParts("package", context.getPackageName(), null));
        // The context need not be an activity, so the new-task flag is required to start a screen
        // from it.
        settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(settings);
    }

    public void openLocationSettings() {
        Intent settings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(settings);
    }

    public boolean isLocationEnabled() {
        boolean fine = isGpsProviderEnabled();
        boolean coarse = isNetworkProviderEnabled();
        return coarse || fine;
    }

    public boolean isNetworkProviderEnabled() {
        return isLocationManagerReady() && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public boolean isGpsProviderEnabled() {
        return isLocationManagerReady() && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private boolean isPreMarshmallow() {
        return Build.VERSION.SDK_INT < 23;
    }

    private boolean isPermissionGranted() {
        boolean fine = android.support.v4.content.ContextCompat.checkSelfPermission(context, Manifest.permission
                                                            .ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean coarse = android.support.v4.content.ContextCompat.checkSelfPermission(context, Manifest.permission
                                                              .ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        return fine || coarse;
    }

    private void ensureLocationManager() {
        if (locationManager == null) {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }
    }

    /**
     * If getSystemService returns null, both provider checks report false and the lookup is
     * retried on the next call.
     */
    private boolean isLocationManagerReady() {
        ensureLocationManager();
        return locationManager != null;
    }
}
