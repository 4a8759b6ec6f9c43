/*
 * Rx step that turns the near-city flag into the movies-and-cinemas API request, choosing between
 * a coordinate query and a city-id query.
 */
package ru.rambler.popcorn.sdk.data.search;

import android.location.Location;

import rx.functions.Func1;
import rx.Observable;
import ru.rambler.popcorn.sdk.data.dto.search.SearchResponseDto;

final class MoviesFetchFunc implements Func1<Boolean, Observable<SearchResponseDto>> {
    private final MoviesAndCinemasRepository repository;
    /**
     * Holds the repository's first argument, which is sent to the API as the first request
     * argument and is not the cache key.
     */
    private final String query;

    private MoviesFetchFunc(MoviesAndCinemasRepository repository, String query) {
        this.repository = repository;
        this.query = query;
    }

    public static Func1<Boolean, Observable<SearchResponseDto>> of(MoviesAndCinemasRepository repository, String query) {
        return new MoviesFetchFunc(repository, query);
    }

    @Override
    public Observable<SearchResponseDto> call(Boolean nearCity) {
        Observable<SearchResponseDto> popularSearchTags;
        // by coordinates when near a city, otherwise by the selected city
        if (nearCity) {
            Location location = repository.locationSource.getLastLocation();
            popularSearchTags = repository.api.getMoviesAndCinemas(query, location.getLatitude(), location.getLongitude());
        } else {
            popularSearchTags = repository.api.getMoviesAndCinemas(query, repository.regionProvider.getSelectedCity().getId());
        }
        return popularSearchTags;
    }
}
