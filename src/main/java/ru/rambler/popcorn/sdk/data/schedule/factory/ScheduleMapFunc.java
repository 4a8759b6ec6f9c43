/*
 * Last step of BaseScheduleRepository.getEvents. call casts the item coming out of the cache write
 * to EventScheduleDto and returns SessionGroupMapper's mapping of it as the emitted schedules.
 */
package ru.rambler.popcorn.sdk.data.schedule.factory;

import rx.functions.Func1;
import ru.rambler.popcorn.sdk.data.dto.schedule.event.EventScheduleDto;
import ru.rambler.popcorn.sdk.data.mapper.session.SessionGroupMapper;

final class ScheduleMapFunc implements Func1 {

    private final SessionGroupMapper mapper;

    private ScheduleMapFunc(SessionGroupMapper mapper) {
        this.mapper = mapper;
    }

    public static Func1 create(SessionGroupMapper mapper) {
        return new ScheduleMapFunc(mapper);
    }

    @Override
    public Object call(Object dto) {
        return mapper.map((EventScheduleDto) dto);
    }
}
