package ru.rambler.popcorn.sdk.domain.fetch;

import f.d_2;
import f.g_2;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;

/**
 * Chooses between the remote and cached sources by the request's policy; subclasses supply both
 * sources.
 */
public abstract class PolicyFetcher<Result, Request extends CachingFetcher.FetchRequest<Result>> extends CachingFetcher<Result, Request> {
    public PolicyFetcher(RequestCache cache, g_2 subscribeScheduler, g_2 observeScheduler) {
        super(cache, subscribeScheduler, observeScheduler);
    }

    @Override
    protected d_2<Result> fetch(Request request) {
        // A null policy makes this switch throw a NullPointerException, so requests must always
        // carry a policy.
        switch (request.getPolicy()) {
            case CACHE:
                return fetchCached(request);
            case REMOTE:
                return fetchRemote(request);
            case CACHE_PRIORITY: {
                // the remote observable is the fallback for the cached one
                d_2<Result> observable1 = fetchRemote(request);
                return fetchCached(request).h(observable1).e(observable1);
            }
            case REMOTE_PRIORITY: {
                // the cached observable is the fallback for the remote one
                d_2<Result> observable2 = fetchCached(request);
                return fetchRemote(request).h(observable2).e(observable2);
            }
            // DEFAULT and any other policy land here; both sources are built up front for every
            // such request.
            default:
                return fetchCached(request).d(fetchRemote(request));
        }
    }

    protected abstract d_2<Result> fetchRemote(Request request);

    protected abstract d_2<Result> fetchCached(Request request);
}
