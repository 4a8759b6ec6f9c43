/*
 * Declares a two-method callback, one for availability and one for unavailability.
 */
package ru.rambler.kassa.sdk.geo.callback;

@Deprecated
public interface GeoListener {
    void onAvailable();

    void onUnavailable();
}
