/*
 * Contract that Analytics forwards to: setup and session start with a Context, plus event, action
 * and screen reporting.
 */
package ru.rambler.kassa.analytics;

import android.content.Context;

import ru.rambler.kassa.analytics2.Product;

public interface AnalyticsTracker {
    void initialize(Context context);
    void startSession(Context context);
    void trackEvent(String name);
    void trackEvent(String name, String json);
    void trackEvent(Product product);
    void trackAction(String category, AnalyticsAction action, String label);
    void trackScreen(String screenName);
}
