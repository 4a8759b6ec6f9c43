/*
 * map step of ScheduleService.performanceSchedulesNearby: converts a SchedulePlacesDto to place
 * schedules through the captured DtoMapper.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import rx.functions.Func1;
import ru.rambler.kassa.sdk.domain.dto.SchedulePlacesDto;
import ru.rambler.kassa.sdk.domain.mapper.DtoMapper;

final class PlacesMapperPerformanceFunc implements Func1 {
    private final DtoMapper mapper;

    private PlacesMapperPerformanceFunc(DtoMapper mapper) {
        this.mapper = mapper;
    }

    public static Func1 create(DtoMapper mapper) {
        return new PlacesMapperPerformanceFunc(mapper);
    }

    @Override
    public Object call(Object placesDto) {
        // The conversion is identical to PlacesMapperFunc. Only the pipeline it is plugged into
        // differs.
        return mapper.toPlaceSchedules((SchedulePlacesDto) placesDto);
    }
}
