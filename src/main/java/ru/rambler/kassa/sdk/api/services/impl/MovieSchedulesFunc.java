/*
 * flatMap step of ScheduleService.movieSchedules: for every emitted Location, requests the
 * schedules of one movie on one date with those coordinates.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import android.location.Location;

import rx.functions.Func1;

final class MovieSchedulesFunc implements Func1 {
    private final ScheduleService service;
    private final long id;
    private final String date;

    private MovieSchedulesFunc(ScheduleService service, long id, String date) {
        this.service = service;
        this.id = id;
        this.date = date;
    }

    public static Func1 create(ScheduleService service, long id, String date) {
        return new MovieSchedulesFunc(service, id, date);
    }

    @Override
    public Object call(Object location) {
        // Downstream, PlacesEventMapFunc reduces this response to a single Event rather than to a
        // list of places.
        return service.apiService.getMovieSchedules(id, ((Location) location).getLatitude(),
                ((Location) location).getLongitude(), date, true);
    }
}
