package ru.rambler.kassa.sdk.ui3;

/** The SDK could not set up one of its parts (the database, for one). */
public class SdkException extends RuntimeException {
    /**
     * Either wraps a cause or carries a message alone.
     */
    public SdkException(Throwable cause) {
        super(cause);
    }

    public SdkException(String message) {
        super(message);
    }
}
