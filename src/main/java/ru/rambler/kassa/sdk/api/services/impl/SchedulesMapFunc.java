/*
 * map step of ScheduleService.nowShowing: converts a SchedulesDto into order summaries through the
 * DtoMapper supplied at creation.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import rx.functions.Func1;
import ru.rambler.kassa.sdk.domain.dto.SchedulesDto;
import ru.rambler.kassa.sdk.domain.mapper.DtoMapper;

final class SchedulesMapFunc implements Func1 {
    private final DtoMapper mapper;

    private SchedulesMapFunc(DtoMapper mapper) {
        this.mapper = mapper;
    }

    public static Func1 create(DtoMapper mapper) {
        return new SchedulesMapFunc(mapper);
    }

    @Override
    public Object call(Object schedulesDto) {
        // Fails with ClassCastException if the upstream emits anything other than a SchedulesDto.
        return mapper.toSchedules((SchedulesDto) schedulesDto);
    }
}
