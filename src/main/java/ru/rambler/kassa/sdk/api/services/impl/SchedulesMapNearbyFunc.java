package ru.rambler.kassa.sdk.api.services.impl;

import f.c.f_2;
import ru.rambler.kassa.sdk.domain.dto.SchedulesDto;
import ru.rambler.kassa.sdk.domain.mapper.DtoMapper;

/**
 * Maps a schedules response into the list used by featured.
 */
final class SchedulesMapNearbyFunc implements f_2 {
    private final DtoMapper mapper;

    private SchedulesMapNearbyFunc(DtoMapper mapper) {
        this.mapper = mapper;
    }

    public static f_2 create(DtoMapper mapper) {
        return new SchedulesMapNearbyFunc(mapper);
    }

    @Override
    public Object call(Object schedulesDto) {
        // Same conversion as SchedulesMapFunc; the input must be a SchedulesDto.
        return mapper.toSchedules((SchedulesDto) schedulesDto);
    }
}
