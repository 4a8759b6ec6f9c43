/*
 * Emits the Schedule list for one event id within a city on a given day.
 */
package ru.rambler.popcorn.sdk.domain.repository;

import rx.Observable;

import java.util.List;

import ru.rambler.popcorn.sdk.data.model.Schedule;

public interface EventsRepository {
    Observable<List<Schedule>> getEvents(long eventId, String city, String todayDay);
}
