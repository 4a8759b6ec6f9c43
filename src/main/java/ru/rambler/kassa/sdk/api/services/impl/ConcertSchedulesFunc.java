/*
 * flatMap step of ScheduleService.concertSchedules: builds a concert schedules request from each
 * emitted Location plus the captured concert id and date.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import android.location.Location;

import rx.functions.Func1;

final class ConcertSchedulesFunc implements Func1 {
    private final ScheduleService service;
    private final long id;
    private final String date;

    private ConcertSchedulesFunc(ScheduleService service, long id, String date) {
        this.service = service;
        this.id = id;
        this.date = date;
    }

    public static Func1 create(ScheduleService service, long id, String date) {
        return new ConcertSchedulesFunc(service, id, date);
    }

    @Override
    public Object call(Object location) {
        // The emitted value must be an android.location.Location, or the cast fails. Both
        // coordinates are read from that one object.
        return service.apiService.getConcertSchedules(id, ((Location) location).getLatitude(),
                ((Location) location).getLongitude(), date, true);
    }
}
