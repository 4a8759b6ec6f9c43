/*
 * Reports missing internet access as an ApiException carrying code 0 and a fixed message.
 */
package ru.rambler.kassa.sdk.domain;

import ru.rambler.buyticket.data.error.ApiException;

/**
 * No Internet access
 */
public class NoConnectionException extends ApiException {

    public NoConnectionException() {
        super(0, "Нет соединения с интернетом");
    }

}
