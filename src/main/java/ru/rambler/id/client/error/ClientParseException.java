/*
 * Checked exception that carries at most a message; it offers no constructor taking a cause.
 */
package ru.rambler.id.client.error;

public class ClientParseException extends java.lang.Exception {
    public ClientParseException() {
    }

    public ClientParseException(String detailMessage) {
        super(detailMessage);
    }
}
