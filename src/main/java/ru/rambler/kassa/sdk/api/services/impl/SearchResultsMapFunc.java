/*
 * map step of SearchService.searchResults: turns the raw search response into paged place-event
 * references via the captured DtoMapper.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import rx.functions.Func1;
import ru.rambler.kassa.sdk.domain.dto.SearchResultsDto;
import ru.rambler.kassa.sdk.domain.mapper.DtoMapper;

final class SearchResultsMapFunc implements Func1 {
    private final DtoMapper mapper;

    private SearchResultsMapFunc(DtoMapper mapper) {
        this.mapper = mapper;
    }

    public static Func1 create(DtoMapper mapper) {
        return new SearchResultsMapFunc(mapper);
    }

    @Override
    public Object call(Object searchResultsDto) {
        // Runs after retryWhen, so a mapping failure goes to the subscriber instead of triggering
        // a retry.
        return mapper.toSearchResults((SearchResultsDto) searchResultsDto);
    }
}
