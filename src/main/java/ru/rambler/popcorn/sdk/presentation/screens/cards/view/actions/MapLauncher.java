/*
 * Opens a route from the last known location to a venue. It fills the route_pattern string with
 * the origin and venue coordinates and asks the package manager which activities can view that
 * URI. The first one whose package name contains "maps" is launched by explicit class; if none
 * matches, the plain view intent goes to ActivityLauncher.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.actions;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.net.Uri;

import java.util.List;
import java.util.Locale;

import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.data.location.repository.CityLocator;
import ru.rambler.popcorn.sdk.data.model.Venue;
import ru.rambler.popcorn.sdk.helpers.ActivityLauncher;

public class MapLauncher {

    private final CityLocator locationProvider;

    public MapLauncher(CityLocator locationProvider) {
        this.locationProvider = locationProvider;
    }

    public void openMap(Venue venue, Activity activity) {
        Location coords = locationProvider.getLastLocation();
        // Locale.US keeps number formatting independent of the device locale, for example a
        // decimal point rather than a comma. The arguments go in order: origin latitude, origin
        // longitude, venue latitude, venue longitude.
        Uri uri = Uri.parse(String.format(Locale.US, activity.getString(R.string.route_pattern), coords.getLatitude(),
                coords.getLongitude(), venue.getLatitude(), venue.getLongitude()));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        List<ResolveInfo> resolveInfos = activity.getPackageManager().queryIntentActivities(intent, 0);

        // Prefer an installed maps app, otherwise let the system choose
        for (ResolveInfo resolveInfo : resolveInfos) {
            ActivityInfo info = resolveInfo.activityInfo;
            String packageName = info.packageName;
            // This is a substring match, so the first listed package with "maps" anywhere in its
            // name wins.
            if (packageName.contains("maps")) {
                ActivityLauncher.launch(activity, new Intent(Intent.ACTION_VIEW)
                        .setClassName(packageName, info.name)
                        .setData(uri));
                return;
            }
        }
        ActivityLauncher.launch(activity, intent);
    }
}
