/*
 * flatMap selector for EventRepository.getMoviesFiltered. For each location fix, it requests
 * movies at that latitude and longitude and passes the genre list given at creation unchanged.
 * getMovies supplies an empty list. Each location emission starts its own request.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import java.util.List;

import ru.rambler.kassa.sdk.domain.dto.SectionEventsDto;

final class MoviesLocationMapper implements rx.functions.Func1<android.location.Location, rx.Observable<SectionEventsDto>> {

    @Override
    public rx.Observable<SectionEventsDto> call(android.location.Location location) {
        return repository.apiService.getMovies(location.getLatitude(), location.getLongitude(), genres);
    }

    private final List genres;
    private final EventRepository repository;

    private MoviesLocationMapper(EventRepository repository, List genres) {
        this.repository = repository;
        this.genres = genres;
    }

    public static rx.functions.Func1<android.location.Location, rx.Observable<SectionEventsDto>> create(EventRepository repository, List genres) {
        return new MoviesLocationMapper(repository, genres);
    }
}
