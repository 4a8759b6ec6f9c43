/*
 * flatMap step of ScheduleService.movieSchedulesNearby: sends the same movie schedules request as
 * MovieSchedulesFunc, built from each emitted Location and the captured movie id and date.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import android.location.Location;

import rx.functions.Func1;

final class MovieSchedulesNearbyFunc implements Func1 {
    private final ScheduleService service;
    private final long id;
    private final String date;

    private MovieSchedulesNearbyFunc(ScheduleService service, long id, String date) {
        this.service = service;
        this.id = id;
        this.date = date;
    }

    public static Func1 create(ScheduleService service, long id, String date) {
        return new MovieSchedulesNearbyFunc(service, id, date);
    }

    @Override
    public Object call(Object location) {
        // The difference from MovieSchedulesFunc lies downstream. PlacesMapperNearbyFunc maps this
        // response into a list of order summaries instead of a single Event.
        return service.apiService.getMovieSchedules(id, ((Location) location).getLatitude(),
                ((Location) location).getLongitude(), date, true);
    }
}
