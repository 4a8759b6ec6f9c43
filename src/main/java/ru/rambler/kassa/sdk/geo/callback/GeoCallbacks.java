package ru.rambler.kassa.sdk.geo.callback;

/** Marks a list screen whose content follows the user's location (its GeoWidget and city spinner). */
public interface GeoCallbacks {
}
