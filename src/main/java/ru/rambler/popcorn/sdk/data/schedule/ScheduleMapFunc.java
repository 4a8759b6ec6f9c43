/*
 * Last step of MovieScheduleRepository.fetchSchedules: it casts each cached EventScheduleDto and
 * converts it to an Event2 through the EventRefMapper supplied at creation.
 */
package ru.rambler.popcorn.sdk.data.schedule;

import rx.functions.Func1;

import ru.rambler.popcorn.sdk.data.dto.schedule.event.EventScheduleDto;
import ru.rambler.popcorn.sdk.data.mapper.schedule.EventRefMapper;

final class ScheduleMapFunc implements Func1 {
    private final EventRefMapper mapper;

    private ScheduleMapFunc(EventRefMapper mapper) {
        this.mapper = mapper;
    }

    public static Func1 create(EventRefMapper mapper) {
        return new ScheduleMapFunc(mapper);
    }

    @Override
    public Object call(Object dto) {
        return mapper.map((EventScheduleDto) dto);
    }
}
