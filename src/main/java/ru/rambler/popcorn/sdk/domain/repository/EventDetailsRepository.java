/*
 * Three Rx lookups keyed by a string event id: a Slot for details, Price lists for the schedule,
 * and a Counter for prices.
 */
package ru.rambler.popcorn.sdk.domain.repository;

import rx.Observable;

import java.util.List;

import ru.rambler.popcorn.sdk.data.metrics.Counter;
import ru.rambler.popcorn.sdk.data.metrics.Price;
import ru.rambler.popcorn.sdk.data.metrics.Slot;

public interface EventDetailsRepository {
    Observable<Slot> getEventDetails(String eventId);

    Observable<List<Price>> getEventSchedule(String eventId);

    Observable<Counter> getEventPrices(String eventId);
}
