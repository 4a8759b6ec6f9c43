/*
 * Converts a city list DTO into City values through the repository's cityMapper. When built with
 * includeCurrent set, it also appends the city the geo locator detects. For example, DTO cities A
 * and B with detected city C give [A, B, C]. With includeCurrent false the mapped list is returned
 * as it is.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import java.util.List;

import ru.rambler.kassa.sdk.domain.dto.CityListDto;
import ru.rambler.kassa.sdk.domain.vo.City;

final class CityListMapper implements rx.functions.Func1<CityListDto, List<City>> {

    @Override
    public List<City> call(CityListDto cityListDto) {
        final List<City> cities = repository.cityMapper.toCities(cityListDto.getCities());
        if (includeCurrent)
            cities.add(repository.geoLocator.detectCity());
        return cities;
    }

    private final CityRepository repository;
    private final boolean includeCurrent;

    private CityListMapper(CityRepository repository, boolean includeCurrent) {
        this.repository = repository;
        this.includeCurrent = includeCurrent;

    }

    public static rx.functions.Func1<CityListDto, List<City>> create(CityRepository repository, boolean includeCurrent) {
        return new CityListMapper(repository, includeCurrent);
    }
}
