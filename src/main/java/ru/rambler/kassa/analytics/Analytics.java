/*
 * Static facade that forwards analytics calls to one replaceable tracker. Every track method
 * copies the tracker field into a local and calls it only when it is non-null, so events sent
 * before setTracker are silently dropped. Structured events are turned into JSON by a shared Gson
 * instance before they are forwarded.
 */
package ru.rambler.kassa.analytics;

import com.google.gson.Gson;

import ru.rambler.kassa.analytics2.AnalyticsEvent;
import ru.rambler.kassa.analytics2.Product;

public final class Analytics {
    /**
     * Null until setTracker is called, which is why each track method checks it.
     */
    private static AnalyticsTracker tracker;
    public static final Analytics INSTANCE = new Analytics();
    private static final Gson gson = new Gson();

    private Analytics() {}

    public static final AnalyticsTracker getTracker() {
        return tracker;
    }

    public static final void setTracker(AnalyticsTracker analyticsTracker) {
        tracker = analyticsTracker;
    }
    public static final void trackEvent(String name) {
        // Reading the field once means the null check and the call use the same reference even if
        // setTracker runs in between.
        AnalyticsTracker analyticsTracker = tracker;
        if (analyticsTracker != null) {
            analyticsTracker.trackEvent(name);
        }
    }
    public static final void trackAction(String category, AnalyticsAction action) {
        AnalyticsTracker analyticsTracker = tracker;
        if (analyticsTracker != null) {
            // The two-argument form passes a null label to the tracker.
            analyticsTracker.trackAction(category, action, null);
        }
    }
    public static final void trackEvent(String name, AnalyticsEvent event) {
        AnalyticsTracker analyticsTracker = tracker;
        if (analyticsTracker != null) {
            // The event object becomes a JSON string here, so trackers receive text rather than
            // the object.
            analyticsTracker.trackEvent(name, gson.toJson(event));
        }
    }
    public static final void trackAction(String category, AnalyticsAction action, String label) {
        AnalyticsTracker analyticsTracker = tracker;
        if (analyticsTracker != null) {
            analyticsTracker.trackAction(category, action, label);
        }
    }
    public static final void trackScreen(String screenName) {
        AnalyticsTracker analyticsTracker = tracker;
        if (analyticsTracker != null) {
            analyticsTracker.trackScreen(screenName);
        }
    }
    public static final void trackEvent(Product product) {
        AnalyticsTracker analyticsTracker = tracker;
        if (analyticsTracker != null) {
            analyticsTracker.trackEvent(product);
        }
    }
}
