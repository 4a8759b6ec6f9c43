/*
 * Supplies bonus-balance data as a PolicyFetcher subclass by giving it one cache key and two
 * sources, a remote and a local EventDetailsRepository. Both sources are queried through
 * getEventPrices with that same key, and each must emit a Counter.
 */
package ru.rambler.popcorn.sdk.domain.account;

import rx.Observable;
import rx.Scheduler;

import ru.rambler.kassa.ApiConfig;
import ru.rambler.popcorn.sdk.data.metrics.Counter;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.repository.EventDetailsRepository;
import ru.rambler.popcorn.sdk.domain.fetch.CachingFetcher;
import ru.rambler.popcorn.sdk.domain.fetch.PolicyFetcher;

public class BonusBalanceRequest extends PolicyFetcher<Counter, CachingFetcher.FetchRequest<Counter>> {
    private final EventDetailsRepository localSource;
    private final EventDetailsRepository remoteSource;

    public BonusBalanceRequest(EventDetailsRepository localSource,
                               EventDetailsRepository remoteSource,
                               RequestCache cache,
                               Scheduler observeScheduler,
                               Scheduler subscribeScheduler) {
        super(cache, observeScheduler, subscribeScheduler);
        this.localSource = localSource;
        this.remoteSource = remoteSource;
    }

    @Override
    protected String keyFor(FetchRequest<Counter> requestToGroup) {
        return ApiConfig.getCurrentServer().getDomainUrl() + "bonusBalance";
    }

    @Override
    protected Observable<Counter> fetchRemote(FetchRequest<Counter> request) {
        // Both the remote and the cached lookups call keyFor, so they always address the same key
        // for a given server.
        return remoteSource.getEventPrices(keyFor(request));
    }

    @Override
    protected Observable<Counter> fetchCached(FetchRequest<Counter> request) {
        return localSource.getEventPrices(keyFor(request));
    }
}
