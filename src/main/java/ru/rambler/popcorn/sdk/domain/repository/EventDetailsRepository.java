package ru.rambler.popcorn.sdk.domain.repository;

import reactive.Stream;

import java.util.List;

import ru.rambler.popcorn.sdk.data.metrics.Counter;
import ru.rambler.popcorn.sdk.data.metrics.Price;
import ru.rambler.popcorn.sdk.data.metrics.Slot;

public interface EventDetailsRepository {
    /**
     * All three lookups take the event id as a string.
     */
    Stream<Slot> getEventDetails(String eventId);

    Stream<List<Price>> getEventSchedule(String eventId);

    Stream<Counter> getEventPrices(String eventId);
}
