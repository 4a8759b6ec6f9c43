package ru.rambler.popcorn.sdk.data.schedule;

import f.c.f_2;

import ru.rambler.popcorn.sdk.data.dto.schedule.event.EventScheduleDto;
import ru.rambler.popcorn.sdk.data.mapper.schedule.EventRefMapper;

/**
 * Converts an EventScheduleDto into the domain EventSchedule.
 */
final class ScheduleMapFunc implements f_2 {
    private final EventRefMapper mapper;

    private ScheduleMapFunc(EventRefMapper mapper) {
        this.mapper = mapper;
    }

    public static f_2 create(EventRefMapper mapper) {
        return new ScheduleMapFunc(mapper);
    }

    @Override
    public Object call(Object dto) {
        // The cast fails with ClassCastException if the cache step emits anything other than the
        // DTO.
        return mapper.map((EventScheduleDto) dto);
    }
}
