/*
 * Contract for turning any Throwable into message text for display.
 */
package ru.rambler.popcorn.sdk;

public interface ErrorMessageProvider {
    String getErrorMessage(Throwable error);
}
