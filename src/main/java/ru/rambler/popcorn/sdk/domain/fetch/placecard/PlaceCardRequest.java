/*
 * Mutable request for a place card. It carries the place id and key that PlaceCardFetcher reads
 * when it builds the URL and cache key.
 */
package ru.rambler.popcorn.sdk.domain.fetch.placecard;

import java.util.List;

import ru.rambler.popcorn.sdk.data.model.Schedule;
import ru.rambler.popcorn.sdk.domain.fetch.CachingFetcher;

public class PlaceCardRequest extends CachingFetcher.FetchRequest<List<Schedule>> {
    private long placeId;
    private String key;

    /**
     * These constructors are package-private, so only classes in this package can create requests;
     * this one uses the DEFAULT policy.
     */
    PlaceCardRequest(PlaceCardFetcher fetcher) {
        super(fetcher);
    }

    PlaceCardRequest(PlaceCardFetcher fetcher, CachingFetcher.FetchPolicy policy) {
        super(fetcher, policy);
    }

    public long getPlaceId() {
        return placeId;
    }

    /**
     * Setters return this so calls can be chained. Unset fields stay 0 and null.
     */
    public PlaceCardRequest setPlaceId(long placeId) {
        this.placeId = placeId;
        return this;
    }

    public String getKey() {
        return key;
    }

    public PlaceCardRequest setKey(String key) {
        this.key = key;
        return this;
    }
}
