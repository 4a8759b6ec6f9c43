/*
 * Final map step of getConcerts. It turns the sections DTO into a list of paged event results by
 * delegating to DtoMapper.toSectionEvents. It holds only the mapper, which is fixed at creation,
 * so one instance serves any number of emissions.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import java.util.List;

import ru.rambler.kassa.sdk.domain.dto.SectionEventsDto;
import ru.rambler.kassa.sdk.domain.mapper.DtoMapper;
import ru.rambler.kassa.sdk.domain.vo.Event;
import ru.rambler.kassa.sdk.domain.vo.PagedResult;

final class ConcertsSectionMapper implements rx.functions.Func1<SectionEventsDto, List<PagedResult<Event>>> {

    private final DtoMapper mapper;

    private ConcertsSectionMapper(DtoMapper mapper) {
        this.mapper = mapper;
    }

    public static rx.functions.Func1<SectionEventsDto, List<PagedResult<Event>>> create(DtoMapper mapper) {
        return new ConcertsSectionMapper(mapper);
    }

    @Override
    public List<PagedResult<Event>> call(SectionEventsDto concerts) {
        return mapper.toSectionEvents(concerts);
    }
}
