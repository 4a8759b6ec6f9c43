package ru.rambler.kassa.sdk;

import android.content.Context;
import android.content.Intent;

import ru.rambler.kassa.sdk.auth.AuthActivity;
import ru.rambler.kassa.sdk.domain.vo.City;

/** What the host app gives the SDK: its city, its main screen and the SDK's options. */
public class ScreenFactory {
    protected final Context context;

    public ScreenFactory(Context context) {
        // Keeps the application context, so a factory held in the static SdkGlobals.factory does
        // not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    /** The host app's city; none unless the host app gives one. */
    public City getCurrentCity() {
        return null;
    }

    public City getCity() {
        return getCurrentCity();
    }

    public City detectCity() {
        return getCurrentCity();
    }

    public SdkOptions getOptions() {
        return new SdkOptions.Builder().build();
    }

    public ScreenConfig getConfig() {
        return new ScreenConfig();
    }

    public Intent mainIntent() {
        // Null when the host package has no launchable activity.
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    public Intent createAuthIntent() {
        return new Intent(context, AuthActivity.class);
    }
}
