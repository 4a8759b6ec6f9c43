/*
 * Builds a request's result from two subclass sources, fetchCached and fetchRemote, according to
 * the request's FetchPolicy. The observable it returns is the one CachingFetcher stores in the
 * cache and shares.
 */
package ru.rambler.popcorn.sdk.domain.fetch;

import rx.Observable;
import rx.Scheduler;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;

public abstract class PolicyFetcher<Result, Request extends CachingFetcher.FetchRequest<Result>> extends CachingFetcher<Result, Request> {
    public PolicyFetcher(RequestCache cache, Scheduler observeScheduler, Scheduler subscribeScheduler) {
        super(cache, observeScheduler, subscribeScheduler);
    }

    @Override
    protected Observable<Result> fetch(Request request) {
        // A null policy makes this switch throw NullPointerException. In the priority cases both
        // sources are created here, but the fallback is subscribed only if the primary fails or
        // completes without items.
        switch (request.getPolicy()) {
            case CACHE:
                return fetchCached(request);
            case REMOTE:
                return fetchRemote(request);
            case CACHE_PRIORITY: {
                // the remote observable is the fallback for the cached one
                Observable<Result> observable1 = fetchRemote(request);
                return fetchCached(request).onErrorResumeNext(observable1).switchIfEmpty(observable1);
            }
            case REMOTE_PRIORITY: {
                // the cached observable is the fallback for the remote one
                Observable<Result> observable2 = fetchCached(request);
                return fetchRemote(request).onErrorResumeNext(observable2).switchIfEmpty(observable2);
            }
            default:
                // DEFAULT emits every cached item and subscribes to the remote source only after
                // the cached one completes. An error from the cached source ends the stream
                // without trying the remote one.
                return fetchCached(request).concatWith(fetchRemote(request));
        }
    }

    protected abstract Observable<Result> fetchRemote(Request request);

    protected abstract Observable<Result> fetchCached(Request request);
}
