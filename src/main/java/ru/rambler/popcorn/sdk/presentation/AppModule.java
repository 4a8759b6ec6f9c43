/*
 * Dagger module built around one SdkConfig, from which it derives the application context, the
 * navigator and the analytics tracker set. Factories such as the ones alongside call these methods
 * on each request.
 */
package ru.rambler.popcorn.sdk.presentation;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.kassa.analytics.AnalyticsTracker;
import ru.rambler.kassa.identity.DeviceIdStore;
import ru.rambler.kassa.sdk.ui3.SessionManager;
import ru.rambler.popcorn.sdk.SdkConfig;
import ru.rambler.popcorn.sdk.helpers.CompositeTracker;
import ru.rambler.popcorn.sdk.helpers.FirebaseTracker;
import ru.rambler.popcorn.sdk.helpers.MetricaTracker;
import ru.rambler.popcorn.sdk.presentation.screens.FragmentFactory;

/**
 * Dagger module for application
 */
public class AppModule {
    private final SdkConfig app;

    public AppModule(SdkConfig app) {
        this.app = app;
    }

    Context provideContext() {
        return app.getApplication();
    }

    SdkConfig provideApp() {
        return app;
    }

    FragmentFactory provideRouter() {
        return app.getNavigator();
    }

    /**
     * Builds a new CompositeTracker on each call; the Firebase tracker is always added first, so
     * it precedes any Metrica tracker in the list.
     */
    CompositeTracker providePaymentMethods(DeviceIdStore infoProvider, SessionManager configProvider, Context context) {
        List<AnalyticsTracker> trackers = new ArrayList<>();

        trackers.add(new FirebaseTracker(context, app));

        // The Metrica tracker is included only when the config has a non-empty client secret; with
        // a null or empty secret the composite holds just the Firebase tracker.
        if (!TextUtils.isEmpty(app.getClientSecret())) {
            trackers.add(new MetricaTracker(app));
        }

        return new CompositeTracker(trackers);
    }
}
