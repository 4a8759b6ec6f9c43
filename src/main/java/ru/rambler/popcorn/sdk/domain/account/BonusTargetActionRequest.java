/*
 * Supplies bonus target-action data as a list of Price values by plugging into PolicyFetcher.
 * keyFor gives the base one key, and fetchRemote and fetchCached pass it to the remote and local
 * EventDetailsRepository through getEventSchedule. The structure mirrors the bonus-balance
 * fetcher; only the key suffix, the repository method and the element type differ.
 */
package ru.rambler.popcorn.sdk.domain.account;

import rx.Observable;
import rx.Scheduler;

import java.util.List;

import ru.rambler.kassa.ApiConfig;
import ru.rambler.popcorn.sdk.data.metrics.Price;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.repository.EventDetailsRepository;
import ru.rambler.popcorn.sdk.domain.fetch.CachingFetcher;
import ru.rambler.popcorn.sdk.domain.fetch.PolicyFetcher;

public class BonusTargetActionRequest extends PolicyFetcher<List<Price>, CachingFetcher.FetchRequest<List<Price>>> {
    private final EventDetailsRepository localSource;
    private final EventDetailsRepository remoteSource;

    public BonusTargetActionRequest(EventDetailsRepository localSource,
                                    EventDetailsRepository remoteSource,
                                    RequestCache cache,
                                    Scheduler observeScheduler,
                                    Scheduler subscribeScheduler) {
        super(cache, observeScheduler, subscribeScheduler);
        this.localSource = localSource;
        this.remoteSource = remoteSource;
    }

    @Override
    protected String keyFor(FetchRequest<List<Price>> requestToGroup) {
        return ApiConfig.getCurrentServer().getDomainUrl() + "bonusTargetAction";
    }

    @Override
    protected Observable<List<Price>> fetchRemote(FetchRequest<List<Price>> request) {
        // Both sources receive the same key as their only argument, so nothing from the request
        // reaches the repository.
        return remoteSource.getEventSchedule(keyFor(request));
    }

    @Override
    protected Observable<List<Price>> fetchCached(FetchRequest<List<Price>> request) {
        return localSource.getEventSchedule(keyFor(request));
    }
}
