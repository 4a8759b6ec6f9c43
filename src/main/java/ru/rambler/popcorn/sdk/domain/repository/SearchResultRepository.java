package ru.rambler.popcorn.sdk.domain.repository;

import reactive.Stream;

import java.util.List;

import ru.rambler.kassa.sdk.domain.vo.PagedResult;
import ru.rambler.popcorn.sdk.data.model.Venue;

public interface SearchResultRepository {
    /**
     * Emits pages of venues for the hint. The uri is passed through.
     */
    Stream<List<PagedResult<Venue>>> searchResults(String pickHint, String uri);
}
