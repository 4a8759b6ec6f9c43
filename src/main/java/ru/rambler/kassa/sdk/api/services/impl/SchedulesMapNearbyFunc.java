/*
 * map step of ScheduleService.featured: turns the featured SchedulesDto into order summaries with
 * the captured DtoMapper.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import rx.functions.Func1;
import ru.rambler.kassa.sdk.domain.dto.SchedulesDto;
import ru.rambler.kassa.sdk.domain.mapper.DtoMapper;

final class SchedulesMapNearbyFunc implements Func1 {
    private final DtoMapper mapper;

    private SchedulesMapNearbyFunc(DtoMapper mapper) {
        this.mapper = mapper;
    }

    public static Func1 create(DtoMapper mapper) {
        return new SchedulesMapNearbyFunc(mapper);
    }

    @Override
    public Object call(Object schedulesDto) {
        // Performs the same toSchedules conversion as SchedulesMapFunc. Only the pipeline it
        // serves differs.
        return mapper.toSchedules((SchedulesDto) schedulesDto);
    }
}
