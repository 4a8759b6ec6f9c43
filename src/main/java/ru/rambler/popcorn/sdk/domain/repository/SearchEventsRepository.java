/*
 * Searches events by pick hint and URI, emitting a list of paged Event2 responses as one
 * Observable.
 */
package ru.rambler.popcorn.sdk.domain.repository;

import rx.Observable;

import java.util.List;

import ru.rambler.popcorn.sdk.data.model.Event2;
import ru.rambler.popcorn.sdk.data.response.PagedResponse;

public interface SearchEventsRepository {
    Observable<List<PagedResponse<Event2>>> searchEvents(String pickHint, String uri);
}
