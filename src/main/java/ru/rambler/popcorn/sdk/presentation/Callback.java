package ru.rambler.popcorn.sdk.presentation;

/**
 * Callback for an event.
 */
public interface Callback {
    /**
     * Execute the callback.
     */
    void run();
}
