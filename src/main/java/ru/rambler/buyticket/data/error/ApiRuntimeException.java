/*
 * Unchecked exception that carries only a message and no API error code.
 */
package ru.rambler.buyticket.data.error;

public class ApiRuntimeException extends RuntimeException {
    public ApiRuntimeException(String message) {
        super(message);
    }
}
