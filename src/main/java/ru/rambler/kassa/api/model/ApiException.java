/*
 * Checked exception whose only constructor always sets the same fixed message and no cause.
 */
package ru.rambler.kassa.api.model;

public class ApiException extends Exception {

    public ApiException() {
        super("UIDelegate views wasn't binded correctly");
    }
}
