/*
 * First step of ScheduleService.cinemaSchedules: for each value the location stream emits, starts
 * the cinema schedules API request for the captured id and date.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import rx.functions.Func1;

final class CinemaSchedulesFunc implements Func1 {
    private final ScheduleService service;
    private final long id;
    private final String date;

    private CinemaSchedulesFunc(ScheduleService service, long id, String date) {
        this.service = service;
        this.id = id;
        this.date = date;
    }

    public static Func1 create(ScheduleService service, long id, String date) {
        return new CinemaSchedulesFunc(service, id, date);
    }

    // Cinema schedules are requested without the emitted coordinates.
    @Override
    public Object call(Object ignored) {
        // The trailing true flag is passed unchanged, as in the other schedules requests here.
        // flatMap flattens the returned observable into the chain.
        return service.apiService.getCinemaSchedules(id, date, true);
    }
}
