/*
 * ApiException fixed at code 0 with a constant message; catching ApiException also catches it.
 */
package ru.rambler.buyticket.data.error;

public class NoInternetException extends ApiException {

    public NoInternetException() {
        super(0, "Нет соединения с интернетом");
    }
}
