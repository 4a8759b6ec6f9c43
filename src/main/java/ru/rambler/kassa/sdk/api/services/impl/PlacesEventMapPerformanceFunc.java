/*
 * map step of ScheduleService.performanceSchedules: builds one Event from the creation details of
 * a SchedulePlacesDto, using the service's mapper.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import rx.functions.Func1;
import ru.rambler.kassa.sdk.domain.dto.SchedulePlacesDto;

final class PlacesEventMapPerformanceFunc implements Func1 {
    private final ScheduleService service;

    private PlacesEventMapPerformanceFunc(ScheduleService service) {
        this.service = service;
    }

    public static Func1 create(ScheduleService service) {
        return new PlacesEventMapPerformanceFunc(service);
    }

    @Override
    public Object call(Object placesDto) {
        // Same conversion as PlacesEventMapFunc: place data outside the creation details does not
        // reach the result.
        return service.mapper.toEvent(((SchedulePlacesDto) placesDto).getCreationDetails());
    }
}
