/*
 * Error for a missing selected city; its package-private constructor limits direct creation to
 * code in this package.
 */
package ru.rambler.kassa.sdk.errors;

import java.util.List;

import ru.rambler.kassa.sdk.domain.vo.City;

public class EmptyCityListException extends IllegalStateException {

    EmptyCityListException(final List<City> localCities) {
        // An empty list gives size = 0 in the message, and a null list gives the text null value
        // instead.
        super("Empty selected city: local city stored list size = "
                + ((localCities != null) ? localCities.size() : " null value ")
        );
    }
}
