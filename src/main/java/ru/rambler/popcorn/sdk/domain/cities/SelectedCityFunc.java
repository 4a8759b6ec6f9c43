package ru.rambler.popcorn.sdk.domain.cities;

import rx.functions.Func1;

import ru.rambler.popcorn.sdk.data.filter.FilterParams;

/**
 * Bridges the city stream back to its CitiesRequest, so each mapped FilterParams passes through
 * markSelected. It sits in the same package, which allows access to that package-private method.
 */
final class SelectedCityFunc implements Func1 {

    private final CitiesRequest request;

    private SelectedCityFunc(CitiesRequest request) {
        this.request = request;
    }

    public static Func1 of(CitiesRequest request) {
        return new SelectedCityFunc(request);
    }

    @Override
    public Object call(Object o) {
        FilterParams city = (FilterParams) o;
        return request.markSelected(city);
    }

}
