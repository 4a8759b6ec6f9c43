/*
 * Runs fetch requests through a shared RequestCache so that requests with equal keys receive one
 * shared observable. A subclass supplies keyFor and fetch. A FetchRequest carries a policy and a
 * reference back to its fetcher. Its execute method calls fetchWithCache, which looks up the key.
 * On a miss, it wraps fetch in the scheduler transformer and publish().refCount() before storing
 * the result.
 */
package ru.rambler.popcorn.sdk.domain.fetch;

import rx.Observable;
import rx.Scheduler;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;

public abstract class CachingFetcher<Result, Request extends CachingFetcher.FetchRequest<Result>> {
    private final RequestCache cache;
    /**
     * Applies observeOn and subscribeOn with the two schedulers passed to the constructor; see
     * ResultMapper.
     */
    private Observable.Transformer<Result, Result> mapper;

    public CachingFetcher(RequestCache cache, Scheduler observeScheduler, Scheduler subscribeScheduler) {
        this.cache = cache;
        this.mapper = ResultMapper.create(observeScheduler, subscribeScheduler);
    }

    public Request newDefaultRequest() {
        return request(FetchPolicy.DEFAULT);
    }

    public Request request(FetchPolicy policy) {
        return (Request) new FetchRequest<>(this, policy);
    }

    // Reuses the observable stored under the request's key, or stores a new one there
    private Observable<Result> fetchWithCache(Request request) {
        // Only keyFor decides sharing, and the event and place card keys leave the policy out, so
        // a later request with another policy but the same key gets the observable built for the
        // earlier one.
        String key = keyFor(request);
        Observable<Result> answer = (Observable<Result>) cache.getFuture(key);
        if (answer == null) {
            // fetch runs only when getFuture returns null; publish().refCount() makes concurrent
            // subscribers share one upstream subscription, started by the first subscriber and
            // dropped when the last one unsubscribes.
            answer = (Observable<Result>) cache.putFuture(key, (Observable) fetch(request)
                    .compose(mapper).publish().refCount());
        }
        return answer;
    }

    protected abstract String keyFor(Request request);

    protected abstract Observable<Result> fetch(Request request);

    public static class FetchRequest<Result> {
        private final CachingFetcher fetcher;
        private final FetchPolicy policy;

        protected FetchRequest(CachingFetcher<Result, ? extends FetchRequest<Result>> fetcher) {
            this(fetcher, FetchPolicy.DEFAULT);
        }

        protected FetchRequest(CachingFetcher<Result, ? extends FetchRequest<Result>> fetcher, FetchPolicy policy) {
            this.fetcher = fetcher;
            this.policy = policy;
        }

        public FetchPolicy getPolicy() {
            return policy;
        }

        /**
         * The key is computed here, at execute time, so fields that a subclass request adds must
         * be set before this call.
         */
        public Observable<Result> execute() {
            return fetcher.fetchWithCache(this);
        }
    }

    /**
     * PolicyFetcher gives these values their meaning; CachingFetcher only stores the policy on the
     * request.
     */
    public enum FetchPolicy {
        DEFAULT,
        REMOTE,
        CACHE,
        CACHE_PRIORITY,
        REMOTE_PRIORITY
    }
}
