/*
 * Searches events that match a list of tags at a URI, emitting paged Event2 responses.
 */
package ru.rambler.popcorn.sdk.domain.repository;

import rx.Observable;

import java.util.List;

import ru.rambler.popcorn.sdk.data.model.Event2;
import ru.rambler.popcorn.sdk.data.response.PagedResponse;

public interface TagsSearchRepository {
    Observable<List<PagedResponse<Event2>>> searchByTags(List<String> tags, String uri);
}
