/*
 * Adapts one city DTO to a City for an Rx map step by delegating to the repository's
 * package-visible cityMapper. Only the repository reference is kept, and it is fixed at creation.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import ru.rambler.kassa.sdk.domain.dto.CityDto;
import ru.rambler.kassa.sdk.domain.vo.City;

final class CityDtoMapper implements rx.functions.Func1<CityDto, City> {

    @Override
    public City call(CityDto cityDto) {
        return repository.cityMapper.toCity(cityDto);
    }

    private final CityRepository repository;

    private CityDtoMapper(CityRepository repository) {
        this.repository = repository;
    }

    public static rx.functions.Func1<CityDto, City> create(CityRepository repository) {
        return new CityDtoMapper(repository);
    }
}
