/*
 * Turns each emitted Location into a schedule request for a fixed movie id and search string. It
 * passes the location's latitude and longitude plus a constant true flag to
 * ApiService.getMovieSchedules, and fetchSchedules flattens the result.
 */
package ru.rambler.popcorn.sdk.data.schedule;

import android.location.Location;

import rx.functions.Func1;

final class ScheduleLocationFunc implements Func1 {
    private final MovieScheduleRepository repository;
    private final long id;
    private final String query;

    private ScheduleLocationFunc(MovieScheduleRepository repository, long id, String query) {
        this.repository = repository;
        this.id = id;
        this.query = query;
    }

    public static Func1 create(MovieScheduleRepository repository, long id, String query) {
        return new ScheduleLocationFunc(repository, id, query);
    }

    @Override
    public Object call(Object location) {
        // The cast requires the upstream stream to emit android Location objects; anything else
        // throws ClassCastException.
        Location loc = (Location) location;
        return repository.api.getMovieSchedules(id, loc.getLatitude(), loc.getLongitude(), query, true);
    }
}
