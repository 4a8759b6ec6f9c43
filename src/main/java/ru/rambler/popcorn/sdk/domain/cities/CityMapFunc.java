package ru.rambler.popcorn.sdk.domain.cities;

import rx.functions.Func1;

import ru.rambler.kassa.sdk.domain.vo.City;
import ru.rambler.popcorn.sdk.data.mapper.city.CityMapper;

/**
 * Adapts CityMapper to a raw Func1 so it can be passed to Observable.map, turning each City into
 * the mapper's result.
 */
final class CityMapFunc implements Func1 {

    private final CityMapper mapper;

    private CityMapFunc(CityMapper mapper) {
        this.mapper = mapper;
    }

    public static Func1 of(CityMapper mapper) {
        return new CityMapFunc(mapper);
    }

    @Override
    public Object call(Object o) {
        City city = (City) o;
        return mapper.map(city);
    }

}
