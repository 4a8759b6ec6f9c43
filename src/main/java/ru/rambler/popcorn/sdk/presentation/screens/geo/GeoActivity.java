package ru.rambler.popcorn.sdk.presentation.screens.geo;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

/**
 * Asks for the location so the nearest city (already selected by the caller) can stand; the result
 * code tells the caller which way it went.
 */
public class GeoActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {
    /** Location allowed: the nearest city stands. */
    public static final int RESULT_LOCATED = 5326;
    /** Location denied: the user picks the city. */
    public static final int RESULT_NOT_LOCATED = 5354;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asked only on first creation. After a recreation such as a rotation, the earlier request
        // is still pending.
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result, which happens when the request is interrupted, counts as denied.
        final boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        setResult(granted ? RESULT_LOCATED : RESULT_NOT_LOCATED);
        finish();
    }
}
