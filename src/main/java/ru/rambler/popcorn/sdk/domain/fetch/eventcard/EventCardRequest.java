/*
 * Mutable request for an event card. It carries the event id and key that EventCardFetcher reads
 * when it builds the URL and cache key.
 */
package ru.rambler.popcorn.sdk.domain.fetch.eventcard;

import java.util.List;

import ru.rambler.popcorn.sdk.data.model.Schedule;
import ru.rambler.popcorn.sdk.domain.fetch.CachingFetcher;

public class EventCardRequest extends CachingFetcher.FetchRequest<List<Schedule>> {
    private long eventId;
    private String key;

    /**
     * These constructors are package-private, so only classes in this package can create requests;
     * this one uses the DEFAULT policy.
     */
    EventCardRequest(EventCardFetcher fetcher) {
        super(fetcher);
    }

    EventCardRequest(EventCardFetcher fetcher, CachingFetcher.FetchPolicy policy) {
        super(fetcher, policy);
    }

    public long getEventId() {
        return eventId;
    }

    /**
     * Setters return this so calls can be chained. Unset fields stay 0 and null.
     */
    public EventCardRequest setEventId(long eventId) {
        this.eventId = eventId;
        return this;
    }

    public String getKey() {
        return key;
    }

    public EventCardRequest setKey(String key) {
        this.key = key;
        return this;
    }
}
