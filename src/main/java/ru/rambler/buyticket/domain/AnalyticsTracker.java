/*
 * Abstraction for sending screen views, events and errors to analytics.
 */
package ru.rambler.buyticket.domain;

public interface AnalyticsTracker {

    void trackScreen(String screenName);

    void trackEvent(String event);

    void trackError(String error);

}
