/*
 * Identity function used as the flatMapIterable selector. Returning the list as it is makes Rx
 * emit each City in it as a separate item. One shared instance is enough because it holds no
 * state.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import java.util.List;

import ru.rambler.kassa.sdk.domain.vo.City;

final class CityListFlattener implements rx.functions.Func1<List<City>, List<City>> {
    @Override
    public List<City> call(List<City> cities) {
        return cities;
    }

    private static final CityListFlattener instance = new CityListFlattener();

    private CityListFlattener() {
    }

    public static rx.functions.Func1<List<City>, List<City>> getInstance() {
        return instance;
    }
}
