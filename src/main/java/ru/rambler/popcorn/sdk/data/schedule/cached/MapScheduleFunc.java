/*
 * Adapts SessionGroupMapper to an Rx map step for cached schedules. call casts the item to
 * EventScheduleDto and returns the mapper's result, which CachedScheduleRepository emits as its
 * schedule list.
 */
package ru.rambler.popcorn.sdk.data.schedule.cached;

import rx.functions.Func1;
import ru.rambler.popcorn.sdk.data.dto.schedule.event.EventScheduleDto;
import ru.rambler.popcorn.sdk.data.mapper.session.SessionGroupMapper;

final class MapScheduleFunc implements Func1 {

    private final SessionGroupMapper mapper;

    private MapScheduleFunc(SessionGroupMapper mapper) {
        this.mapper = mapper;
    }

    public static Func1 create(SessionGroupMapper mapper) {
        return new MapScheduleFunc(mapper);
    }

    @Override
    public Object call(Object o) {
        return mapper.map((EventScheduleDto) o);
    }
}
