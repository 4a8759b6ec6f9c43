/*
 * Fetches the schedule list for a place card from two EventListRepository instances through
 * PolicyFetcher. The request's place id and key form a URL string, used both as the cache key and
 * as an argument to the repositories. The request factories are overridden to return
 * PlaceCardRequest objects tied to this fetcher.
 */
package ru.rambler.popcorn.sdk.domain.fetch.placecard;

import java.util.List;

import rx.Observable;
import rx.Scheduler;
import ru.rambler.kassa.ApiConfig;
import ru.rambler.popcorn.sdk.data.model.Schedule;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.fetch.PolicyFetcher;
import ru.rambler.popcorn.sdk.domain.repository.EventListRepository;

public class PlaceCardFetcher extends PolicyFetcher<List<Schedule>, PlaceCardRequest> {
    private final EventListRepository remoteSource;
    private final EventListRepository localSource;

    public PlaceCardFetcher(EventListRepository remoteSource,
                            EventListRepository localSource,
                            RequestCache cache,
                            Scheduler observeScheduler,
                            Scheduler subscribeScheduler) {
        super(cache, observeScheduler, subscribeScheduler);
        this.remoteSource = remoteSource;
        this.localSource = localSource;
    }

    protected Observable<List<Schedule>> fetchRemotePlaces(PlaceCardRequest request) {
        return localSource.getEventList(request.getPlaceId(), request.getKey(), buildUrl(request));
    }

    protected Observable<List<Schedule>> fetchLocalPlaces(PlaceCardRequest request) {
        return remoteSource.getEventList(request.getPlaceId(), request.getKey(), buildUrl(request));
    }

    /**
     * Unlike the event card key, this key contains no city, so the same place id and key share one
     * cache entry whichever city is selected.
     */
    @Override
    protected String keyFor(PlaceCardRequest request) {
        return buildUrl(request);
    }

    protected String buildUrl(PlaceCardRequest request) {
        // Place id 5 and key "a" give the domain URL followed by "place_card5a". The long and the
        // string are joined by string concatenation, and an unset key becomes "null".
        return ApiConfig.getCurrentServer().getDomainUrl() + "place_card".concat(request.getPlaceId() + request.getKey());
    }

    @Override
    protected Observable<List<Schedule>> fetchRemote(PlaceCardRequest request) {
        return fetchRemotePlaces(request);
    }

    @Override
    protected Observable<List<Schedule>> fetchCached(PlaceCardRequest request) {
        return fetchLocalPlaces(request);
    }

    /**
     * Returns a request with the DEFAULT policy, typed as PlaceCardRequest so its setters are
     * available.
     */
    @Override
    public PlaceCardRequest newDefaultRequest() {
        return createPlaceCardRequest();
    }

    @Override
    public PlaceCardRequest request(FetchPolicy policy) {
        return createPlaceCardRequest(policy);
    }

    public PlaceCardRequest createPlaceCardRequest() {
        return new PlaceCardRequest(this);
    }

    public PlaceCardRequest createPlaceCardRequest(FetchPolicy policy) {
        return new PlaceCardRequest(this, policy);
    }
}
