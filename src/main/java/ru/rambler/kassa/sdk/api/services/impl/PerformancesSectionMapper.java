/*
 * Final map step of getPerformances. It converts the sections DTO into a list of paged event
 * results by delegating to DtoMapper.toSectionEvents. The mapper is its only state and is set at
 * creation, so one instance can serve every emission.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import java.util.List;

import ru.rambler.kassa.sdk.domain.dto.SectionEventsDto;
import ru.rambler.kassa.sdk.domain.mapper.DtoMapper;
import ru.rambler.kassa.sdk.domain.vo.Event;
import ru.rambler.kassa.sdk.domain.vo.PagedResult;

final class PerformancesSectionMapper implements rx.functions.Func1<SectionEventsDto, List<PagedResult<Event>>> {

    @Override
    public List<PagedResult<Event>> call(SectionEventsDto performances) {
        return mapper.toSectionEvents(performances);
    }

    private final DtoMapper mapper;

    private PerformancesSectionMapper(DtoMapper mapper) {
        this.mapper = mapper;
    }

    public static rx.functions.Func1<SectionEventsDto, List<PagedResult<Event>>> create(DtoMapper mapper) {
        return new PerformancesSectionMapper(mapper);
    }
}
