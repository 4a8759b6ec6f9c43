/*
 * Sends every AnalyticsTracker call on to a list of trackers, so callers can report to several
 * back ends through one object. Each method is a plain loop that passes the same arguments to each
 * tracker in list order. Nothing is caught, so an exception thrown by one tracker stops the later
 * trackers from receiving that call.
 */
package ru.rambler.popcorn.sdk.helpers;

import android.content.Context;

import java.util.List;

import ru.rambler.kassa.analytics.AnalyticsAction;
import ru.rambler.kassa.analytics.AnalyticsTracker;
import ru.rambler.kassa.analytics2.Product;

public class CompositeTracker implements AnalyticsTracker {
    /**
     * The caller's list is kept by reference, so trackers added to it after construction also
     * receive calls.
     */
    private final List<AnalyticsTracker> trackers;

    /**
     * An empty list makes every call a no-op; a null list throws on the first call.
     */
    public CompositeTracker(List<AnalyticsTracker> trackers) {
        this.trackers = trackers;
    }

    @Override
    public void trackEvent(String name) {
        for (AnalyticsTracker tracker : this.trackers) {
            tracker.trackEvent(name);
        }
    }

    @Override
    public void trackEvent(String category, String label) {
        for (AnalyticsTracker tracker : this.trackers) {
            tracker.trackEvent(category, label);
        }
    }

    @Override
    public void trackScreen(String name) {
        for (AnalyticsTracker tracker : this.trackers) {
            tracker.trackScreen(name);
        }
    }

    @Override
    public void initialize(Context context) {
        for (AnalyticsTracker tracker : this.trackers) {
            tracker.initialize(context);
        }
    }

    @Override
    public void startSession(Context context) {
        for (AnalyticsTracker tracker : this.trackers) {
            tracker.startSession(context);
        }
    }

    @Override
    public void trackAction(String category, AnalyticsAction action, String label) {
        for (AnalyticsTracker tracker : this.trackers) {
            tracker.trackAction(category, action, label);
        }
    }

    @Override
    public void trackEvent(Product event) {
        for (AnalyticsTracker tracker : this.trackers) {
            tracker.trackEvent(event);
        }
    }
}
