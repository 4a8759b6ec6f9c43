package ru.rambler.kassa.analytics2;

/**
 * Base class for analytics events
 */
public class AnalyticsEvent {
}
