/*
 * Searches venues by pick hint and URI, emitting a list of PagedResult pages of Venue.
 */
package ru.rambler.popcorn.sdk.domain.repository;

import rx.Observable;

import java.util.List;

import ru.rambler.kassa.sdk.domain.vo.PagedResult;
import ru.rambler.popcorn.sdk.data.model.Venue;

public interface SearchResultRepository {
    Observable<List<PagedResult<Venue>>> searchResults(String pickHint, String uri);
}
