package ru.rambler.popcorn.sdk.domain.cities;

import f.c.f_2;

import ru.rambler.popcorn.sdk.data.filter.FilterParams;

/**
 * Holds the owning CitiesRequest so each mapped entry is flagged against the selected city
 * captured during that request's build.
 */
final class SelectedCityFunc implements f_2 {

    private final CitiesRequest request;

    private SelectedCityFunc(CitiesRequest request) {
        this.request = request;
    }

    public static f_2 of(CitiesRequest request) {
        return new SelectedCityFunc(request);
    }

    @Override
    public Object call(Object o) {
        FilterParams city = (FilterParams) o;
        return request.markSelected(city);
    }

}
