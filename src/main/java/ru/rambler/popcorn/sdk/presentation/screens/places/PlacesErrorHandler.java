package ru.rambler.popcorn.sdk.presentation.screens.places;

/**
 * Receives the errors of loading places (and of the categories around them).
 */
public interface PlacesErrorHandler {
    /**
     * The places presenter shows a message only when it holds no places.
     */
    void handleError(Throwable error);
}
