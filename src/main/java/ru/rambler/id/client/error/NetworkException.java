/*
 * Unchecked exception for transport failures; the no-argument form uses the fixed message "Network
 * failed".
 */
package ru.rambler.id.client.error;

public class NetworkException extends java.lang.RuntimeException {
    public NetworkException() {
        super("Network failed");
    }

    public NetworkException(Throwable throwable) {
        super(throwable);
    }
}
