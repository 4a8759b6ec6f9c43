/*
 * Emits Schedule lists as cities for a given pick hint, asynchronously.
 */
package ru.rambler.popcorn.sdk.domain.repository;

import rx.Observable;

import java.util.List;

import ru.rambler.popcorn.sdk.data.model.Schedule;

public interface CitiesRepository {
    Observable<List<Schedule>> getCities(String pickHint);
}
