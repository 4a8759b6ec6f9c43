package ru.rambler.kassa.sdk.api.services.impl;

import java.util.List;

import ru.rambler.kassa.sdk.domain.dto.SectionEventsDto;
import ru.rambler.kassa.sdk.domain.mapper.DtoMapper;
import ru.rambler.kassa.sdk.domain.vo.Event;
import ru.rambler.kassa.sdk.domain.vo.PagedResult;

/**
 * Final map step of the movies chain. It turns the sections DTO into a list of paged event results
 * through DtoMapper.toSectionEvents. It holds only the mapper, which is fixed at creation, so one
 * instance can map any number of emissions.
 */
final class MoviesSectionMapper implements rx.functions.Func1<SectionEventsDto, List<PagedResult<Event>>> {

    @Override
    public List<PagedResult<Event>> call(SectionEventsDto movies) {
        return mapper.toSectionEvents(movies);
    }

    private final DtoMapper mapper;

    private MoviesSectionMapper(DtoMapper mapper) {
        this.mapper = mapper;
    }

    public static rx.functions.Func1<SectionEventsDto, List<PagedResult<Event>>> create(DtoMapper mapper) {
        return new MoviesSectionMapper(mapper);
    }
}
