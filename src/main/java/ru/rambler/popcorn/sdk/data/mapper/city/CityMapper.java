/*
 * Converts between the City value object and FilterParams in both directions by carrying fields
 * across. The id becomes the limit, the name the query, the latitude the min price and the
 * longitude the max price.
 */
package ru.rambler.popcorn.sdk.data.mapper.city;

import ru.rambler.kassa.sdk.domain.vo.City;
import ru.rambler.popcorn.sdk.data.filter.FilterParams;
import ru.rambler.popcorn.sdk.data.mapper.BaseMapper;

public class CityMapper extends BaseMapper<FilterParams, City> {
    @Override
    public FilterParams map(City city) {
        return new FilterParams.FilterParamsBuilder()
                .withLimit(city.getId())
                .withQuery(city.getName())
                .withMinPrice(city.getLatitude())
                .withMaxPrice(city.getLongitude())
                .withEnabled(false)
                .build();
    }

    public City toCity(FilterParams params){
        return new City.CityBuilder()
                .withId(params.getLimit())
                .withName(params.getQuery())
                .withLatitude(params.getMinPrice())
                .withLongitude(params.getMaxPrice())
                .build();
    }
}
