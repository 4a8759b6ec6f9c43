/*
 * Loads a single event card through the schedule repository. Its cache key is built from the event
 * id, the suffix and, when a city is selected, the city's URL suffix. keyFor returns that same key
 * to the base fetcher, and the same key is passed to the repository, so both sides address one
 * cache entry. Callers get parameters from createParams or newDefaultRequest.
 */
package ru.rambler.popcorn.sdk.domain.eventcard;

import rx.Observable;
import rx.Scheduler;

import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.data.model.Event2;
import ru.rambler.popcorn.sdk.data.schedule.MovieScheduleRepository;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.fetch.CachingFetcher;

public class EventCardUseCase extends CachingFetcher<Event2, EventCardParams> {
    private final MovieScheduleRepository config;
    private final CityRepository repository;

    public EventCardUseCase(CityRepository repository, MovieScheduleRepository config, RequestCache cache, Scheduler ioScheduler, Scheduler mainScheduler) {
        super(cache, ioScheduler, mainScheduler);
        this.repository = repository;
        this.config = config;
    }

    protected Observable<Event2> fetchEventCard(EventCardParams params) {
        return config.fetchSchedules(params.getEventId(),
                params.getSuffix(),
                buildCacheKey(params));
    }

    @Override
    protected String keyFor(EventCardParams eventCardParams) {
        return buildCacheKey(eventCardParams);
    }

    // The selected city's suffix is appended only when a city is selected
    protected String buildCacheKey(EventCardParams params) {
        // The concatenation is textual. Event id 42 with suffix "x" gives "event_card42x". With a
        // selected city whose suffix is "msk", it gives "event_card42xmsk". A null suffix becomes
        // the text "null", as in "event_card42null".
        return repository.getSelectedCity() == null ?
                "event_card".concat(params.getEventId() + params.getSuffix()) :
                "event_card".concat(params.getEventId() + params.getSuffix() + repository.getSelectedCity().getUrlSuffix());
    }

    public EventCardParams createParams() {
        return new EventCardParams(this);
    }

    @Override
    protected Observable<Event2> fetch(EventCardParams params) {
        return fetchEventCard(params);
    }

    @Override
    public EventCardParams newDefaultRequest() {
        return createParams();
    }
}
