/*
 * Fetches the schedule list for an event card from two EventsRepository instances through
 * PolicyFetcher. The request's event id and key, together with the selected city, form a URL
 * string. That string is both the cache key and an argument passed to the repositories. The
 * request factories are overridden so they produce EventCardRequest objects bound to this fetcher.
 */
package ru.rambler.popcorn.sdk.domain.fetch.eventcard;

import java.util.List;

import rx.Observable;
import rx.Scheduler;
import ru.rambler.kassa.ApiConfig;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.data.model.Schedule;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.fetch.PolicyFetcher;
import ru.rambler.popcorn.sdk.domain.repository.EventsRepository;

public class EventCardFetcher extends PolicyFetcher<List<Schedule>, EventCardRequest> {
    private final EventsRepository remoteSource;
    private final EventsRepository localSource;
    private final CityRepository session;

    public EventCardFetcher(EventsRepository remoteSource,
                            EventsRepository localSource,
                            CityRepository session,
                            RequestCache cache,
                            Scheduler observeScheduler,
                            Scheduler subscribeScheduler) {
        super(cache, observeScheduler, subscribeScheduler);
        this.remoteSource = remoteSource;
        this.localSource = localSource;
        this.session = session;
    }

    protected Observable<List<Schedule>> fetchRemoteEvents(EventCardRequest request) {
        return localSource.getEvents(request.getEventId(), request.getKey(), buildUrl(request));
    }

    protected Observable<List<Schedule>> fetchLocalEvents(EventCardRequest request) {
        return remoteSource.getEvents(request.getEventId(), request.getKey(), buildUrl(request));
    }

    /**
     * The key is computed on every execute, so changing the selected city or the current server
     * between executions leads to a separate cache entry.
     */
    @Override
    protected String keyFor(EventCardRequest request) {
        return buildUrl(request);
    }

    protected String buildUrl(EventCardRequest request) {
        // Adding the long event id to the key string produces string concatenation before the city
        // id is appended. For example, event id 42, key "k" and city id 7 give the domain URL
        // followed by "event_card42k7". An unset key appears as "null".
        return ApiConfig.getCurrentServer().getDomainUrl() + "event_card".concat(request.getEventId() + request.getKey() + session.getSelectedCity().getId());
    }

    @Override
    protected Observable<List<Schedule>> fetchRemote(EventCardRequest request) {
        return fetchRemoteEvents(request);
    }

    @Override
    protected Observable<List<Schedule>> fetchCached(EventCardRequest request) {
        return fetchLocalEvents(request);
    }

    /**
     * Returns a request with the DEFAULT policy, typed as EventCardRequest so its setters are
     * available to callers.
     */
    @Override
    public EventCardRequest newDefaultRequest() {
        return createEventCardRequest();
    }

    @Override
    public EventCardRequest request(FetchPolicy policy) {
        return createEventCardRequest(policy);
    }

    public EventCardRequest createEventCardRequest() {
        return new EventCardRequest(this);
    }

    public EventCardRequest createEventCardRequest(FetchPolicy policy) {
        return new EventCardRequest(this, policy);
    }
}
