/*
 * Chooses the movies request for a search. Given the near-city flag, it asks the API either by the
 * last known coordinates or by the selected city's id, and passes the captured tag list along in
 * both cases.
 */
package ru.rambler.popcorn.sdk.data.movies;

import android.location.Location;

import java.util.List;

import ru.rambler.popcorn.sdk.data.dto.section.SectionListDto;

final class MoviesLocationFunc implements rx.functions.Func1 {
    private final MoviesRemoteRepository repository;
    private final List list;

    private MoviesLocationFunc(MoviesRemoteRepository repository, List list) {
        this.repository = repository;
        this.list = list;
    }

    public static rx.functions.Func1 create(MoviesRemoteRepository repository, List list) {
        return new MoviesLocationFunc(repository, list);
    }

    @Override
    public Object call(Object o) {
        Boolean isNear = (Boolean)o;
        rx.Observable<SectionListDto> observable;
        // The Boolean is unboxed here, so a null flag throws NullPointerException. The location
        // and the city are read when call runs, so each resubscription caused by retryWhen reads
        // them again.
        if (isNear) {
            Location location = repository.locationProvider.getLastLocation();
            observable = repository.apiService.getMovies(location.getLatitude(), location.getLongitude(), list);
        } else {
            observable = repository.apiService.getMovies(repository.cityProvider.getSelectedCity().getId(), list);
        }
        return observable;
    }
}
