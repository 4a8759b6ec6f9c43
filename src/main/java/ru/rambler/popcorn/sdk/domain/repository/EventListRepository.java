/*
 * Emits the Schedule list for a city, given its id, name and a day string.
 */
package ru.rambler.popcorn.sdk.domain.repository;

import rx.Observable;

import java.util.List;

import ru.rambler.popcorn.sdk.data.model.Schedule;

public interface EventListRepository {
    Observable<List<Schedule>> getEventList(long cityId, String city, String toDay);
}
