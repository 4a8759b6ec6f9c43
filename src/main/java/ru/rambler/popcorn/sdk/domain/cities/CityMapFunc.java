package ru.rambler.popcorn.sdk.domain.cities;

import f.c.f_2;

import ru.rambler.kassa.sdk.domain.vo.City;
import ru.rambler.popcorn.sdk.data.mapper.city.CityMapper;

/**
 * Adapts CityMapper to the chain's function type, turning each City into the mapper's result.
 */
final class CityMapFunc implements f_2 {

    private final CityMapper mapper;

    private CityMapFunc(CityMapper mapper) {
        this.mapper = mapper;
    }

    public static f_2 of(CityMapper mapper) {
        return new CityMapFunc(mapper);
    }

    @Override
    public Object call(Object o) {
        City city = (City) o;
        return mapper.map(city);
    }

}
