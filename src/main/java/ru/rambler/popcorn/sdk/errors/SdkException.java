/*
 * Checked exception that carries only a message string and no cause.
 */
package ru.rambler.popcorn.sdk.errors;

public class SdkException extends Exception {
    public SdkException(String message) {
        super(message);
    }
}
