/*
 * Final step of ScheduleService.concertHallSchedules: maps the ScheduleEventsDto into event
 * schedules with the service's mapper, then filters them down to the captured event id.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import rx.functions.Func1;
import ru.rambler.kassa.sdk.domain.dto.ScheduleEventsDto;
import ru.rambler.kassa.sdk.ui3.ListFilters;

final class ConcertHallListFunc implements Func1 {
    private final ScheduleService service;
    private final long id;

    private ConcertHallListFunc(ScheduleService service, long id) {
        this.service = service;
        this.id = id;
    }

    public static Func1 create(ScheduleService service, long id) {
        return new ConcertHallListFunc(service, id);
    }

    @Override
    public Object call(Object eventsDto) {
        // Although the field is named id, it holds the eventId that concertHallSchedules passes
        // in, not the hall id used for the request.
        return ListFilters.filterByEvent(service.mapper.toEventSchedules((ScheduleEventsDto) eventsDto), id);
    }
}
