/*
 * Raw Func1 that ScheduleListRepository's map step uses to convert each cached MovieScheduleDto
 * with the mapper it holds.
 */
package ru.rambler.popcorn.sdk.data.schedule.list;

import rx.functions.Func1;

import ru.rambler.popcorn.sdk.data.dto.schedule.movie.MovieScheduleDto;
import ru.rambler.popcorn.sdk.data.mapper.session.SessionListMapper;

final class ScheduleMapFunction implements Func1 {
    private final SessionListMapper mapper;

    private ScheduleMapFunction(SessionListMapper mapper) {
        this.mapper = mapper;
    }

    public static Func1 create(SessionListMapper mapper) {
        return new ScheduleMapFunction(mapper);
    }

    @Override
    public Object call(Object o) {
        // The cast assumes the upstream emits MovieScheduleDto; any other type throws
        // ClassCastException, which reaches the subscriber as an error.
        return mapper.map((MovieScheduleDto) o);
    }
}
