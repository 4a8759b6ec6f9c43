/*
 * flatMap step of ScheduleService.nowShowing: asks the API for what is on now at the coordinates
 * of each emitted Location.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import android.location.Location;

import rx.functions.Func1;

final class NowShowingFunc implements Func1 {
    private final ScheduleService service;

    private NowShowingFunc(ScheduleService service) {
        this.service = service;
    }

    public static Func1 create(ScheduleService service) {
        return new NowShowingFunc(service);
    }

    @Override
    public Object call(Object location) {
        // The response goes on to SchedulesMapFunc, which casts it to a SchedulesDto.
        return service.apiService.getNow(((Location) location).getLatitude(), ((Location) location).getLongitude());
    }
}
