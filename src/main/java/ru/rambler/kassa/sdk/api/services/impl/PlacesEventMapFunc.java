/*
 * map step of ScheduleService.movieSchedules: reduces a SchedulePlacesDto to one Event, which the
 * shared mapper builds from the DTO's creation details.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import rx.functions.Func1;
import ru.rambler.kassa.sdk.domain.dto.SchedulePlacesDto;

final class PlacesEventMapFunc implements Func1 {
    private final ScheduleService service;

    private PlacesEventMapFunc(ScheduleService service) {
        this.service = service;
    }

    public static Func1 create(ScheduleService service) {
        return new PlacesEventMapFunc(service);
    }

    @Override
    public Object call(Object placesDto) {
        // Only getCreationDetails() is used, so the rest of the places DTO is dropped here.
        return service.mapper.toEvent(((SchedulePlacesDto) placesDto).getCreationDetails());
    }
}
