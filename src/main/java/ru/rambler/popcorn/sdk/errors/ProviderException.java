/*
 * Checked exception with only a message, thrown by OAuthUrlParser.parseProvider for a missing or
 * unsupported provider.
 */
package ru.rambler.popcorn.sdk.errors;

public class ProviderException extends Exception {
    public ProviderException(String message) {
        super(message);
    }
}
