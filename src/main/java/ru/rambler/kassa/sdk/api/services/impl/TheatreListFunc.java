/*
 * map step of ScheduleService.theatreSchedules: maps the ScheduleEventsDto into event schedules
 * using the service's mapper, then keeps those matching the captured eventId.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import rx.functions.Func1;
import ru.rambler.kassa.sdk.domain.dto.ScheduleEventsDto;
import ru.rambler.kassa.sdk.ui3.ListFilters;

final class TheatreListFunc implements Func1 {
    private final ScheduleService service;
    private final long eventId;

    private TheatreListFunc(ScheduleService service, long eventId) {
        this.service = service;
        this.eventId = eventId;
    }

    public static Func1 create(ScheduleService service, long eventId) {
        return new TheatreListFunc(service, eventId);
    }

    @Override
    public Object call(Object eventsDto) {
        // Filtering runs on the mapped list, so eventId is compared against mapped values rather
        // than raw DTO fields.
        return ListFilters.filterByEvent(service.mapper.toEventSchedules((ScheduleEventsDto) eventsDto), eventId);
    }
}
