/*
 * Rx step that turns the near-city flag into the popular-search-tags API request, sent either by
 * coordinates or by the selected city id.
 */
package ru.rambler.popcorn.sdk.data.search;

import android.location.Location;

import rx.functions.Func1;
import rx.Observable;
import ru.rambler.popcorn.sdk.data.dto.search.SearchResponseDto;

/**
 * Unlike the movies fetch step, it takes no query: the popular-tags request carries only a
 * location or a city.
 */
final class PopularTagsFetchFunc implements Func1<Boolean, Observable<SearchResponseDto>> {
    private final PopularTagsRepository repository;

    private PopularTagsFetchFunc(PopularTagsRepository repository) {
        this.repository = repository;
    }

    public static Func1<Boolean, Observable<SearchResponseDto>> of(PopularTagsRepository repository) {
        return new PopularTagsFetchFunc(repository);
    }

    @Override
    public Observable<SearchResponseDto> call(Boolean nearCity) {
        Observable<SearchResponseDto> popularSearchTags;
        // by coordinates when near a city, otherwise by the selected city
        if (nearCity) {
            Location location = repository.locationSource.getLastLocation();
            popularSearchTags = repository.api.getPopularSearchTags(location.getLatitude(), location.getLongitude());
        } else {
            popularSearchTags = repository.api.getPopularSearchTags(repository.regionProvider.getSelectedCity().getId());
        }
        return popularSearchTags;
    }
}
