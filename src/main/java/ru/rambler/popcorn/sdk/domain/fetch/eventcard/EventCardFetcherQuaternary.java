/*
 * Adds nothing to EventCardFetcher; keys, URLs, policies and caching all come from the parent
 * class.
 */
package ru.rambler.popcorn.sdk.domain.fetch.eventcard;

import rx.Scheduler;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.repository.EventsRepository;

public class EventCardFetcherQuaternary extends EventCardFetcher {
    public EventCardFetcherQuaternary(EventsRepository remoteSource,
                                      EventsRepository localSource,
                                      CityRepository session,
                                      RequestCache cache,
                                      Scheduler observeScheduler,
                                      Scheduler subscribeScheduler) {
        // Because keyFor is inherited, sharing a RequestCache with another event card fetcher
        // means equal requests reuse one stored observable.
        super(remoteSource, localSource, session, cache, observeScheduler, subscribeScheduler);
    }
}
