/*
 * doOnNext step that stores each emitted city list through the repository. Action1 cannot throw
 * checked exceptions, so a SQLException is wrapped in ApiRuntimeException. Rx then delivers that
 * exception to the subscriber as onError, and the list is not passed on.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import java.sql.SQLException;
import java.util.List;

import ru.rambler.kassa.sdk.domain.vo.City;
import ru.rambler.kassa.sdk.ui3.ApiRuntimeException;

final class CityListSaver implements rx.functions.Action1<List<City>> {

    @Override
    public void call(List<City> cities) {
        try {
            repository.saveCities(cities);
        } catch (SQLException e) {
            throw new ApiRuntimeException(e);
        }
    }

    private final CityRepository repository;

    private CityListSaver(CityRepository repository) {
        this.repository = repository;
    }

    public static rx.functions.Action1<List<City>> create(CityRepository repository) {
        return new CityListSaver(repository);
    }
}
