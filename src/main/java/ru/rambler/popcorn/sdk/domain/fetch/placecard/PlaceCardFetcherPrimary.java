package ru.rambler.popcorn.sdk.domain.fetch.placecard;

import f.g_2;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.repository.EventListRepository;

/**
 * Adds nothing to PlaceCardFetcher; it is a distinct type with the same constructor.
 */
public class PlaceCardFetcherPrimary extends PlaceCardFetcher {
    public PlaceCardFetcherPrimary(EventListRepository remoteSource,
                                   EventListRepository localSource,
                                   RequestCache cache,
                                   g_2 subscribeScheduler,
                                   g_2 observeScheduler) {
        super(remoteSource, localSource, cache, subscribeScheduler, observeScheduler);
    }
}
