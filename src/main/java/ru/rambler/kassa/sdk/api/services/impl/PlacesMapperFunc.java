/*
 * map step of ScheduleService.concertSchedules: converts a SchedulePlacesDto into place schedules
 * with the DtoMapper it was created with.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import rx.functions.Func1;
import ru.rambler.kassa.sdk.domain.dto.SchedulePlacesDto;
import ru.rambler.kassa.sdk.domain.mapper.DtoMapper;

final class PlacesMapperFunc implements Func1 {
    private final DtoMapper mapper;

    private PlacesMapperFunc(DtoMapper mapper) {
        this.mapper = mapper;
    }

    public static Func1 create(DtoMapper mapper) {
        return new PlacesMapperFunc(mapper);
    }

    @Override
    public Object call(Object placesDto) {
        // The input must be a SchedulePlacesDto. Any other emitted type fails the cast.
        return mapper.toPlaceSchedules((SchedulePlacesDto) placesDto);
    }
}
