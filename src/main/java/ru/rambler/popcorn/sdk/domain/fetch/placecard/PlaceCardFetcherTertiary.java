/*
 * Behaves exactly as PlaceCardFetcher, since its constructor only passes its arguments on.
 */
package ru.rambler.popcorn.sdk.domain.fetch.placecard;

import rx.Scheduler;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.repository.EventListRepository;

public class PlaceCardFetcherTertiary extends PlaceCardFetcher {
    public PlaceCardFetcherTertiary(EventListRepository remoteSource,
                                    EventListRepository localSource,
                                    RequestCache cache,
                                    Scheduler observeScheduler,
                                    Scheduler subscribeScheduler) {
        // When a RequestCache is shared with another place card fetcher, equal requests resolve to
        // one stored observable.
        super(remoteSource, localSource, cache, observeScheduler, subscribeScheduler);
    }
}
