/*
 * Builds the same message as its parent from the given list; only its type sets it apart.
 */
package ru.rambler.kassa.sdk.errors;

import java.util.List;

import ru.rambler.kassa.sdk.domain.vo.City;

public class EmptyCityListVariantC extends EmptyCityListException {

    public EmptyCityListVariantC(final List<City> localCities) {
        super(localCities);
    }
}
