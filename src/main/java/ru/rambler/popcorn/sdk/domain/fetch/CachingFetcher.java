package ru.rambler.popcorn.sdk.domain.fetch;

import f.d_2;
import f.g_2;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;

/**
 * Base for fetchers that keep one observable per cache key, so equal requests share a single
 * result stream.
 */
public abstract class CachingFetcher<Result, Request extends CachingFetcher.FetchRequest<Result>> {
    private final RequestCache cache;
    /**
     * Built once per fetcher from the two schedulers and applied to every observable this fetcher
     * stores.
     */
    private d_2.c_2<Result, Result> mapper;

    public CachingFetcher(RequestCache cache, g_2 subscribeScheduler, g_2 observeScheduler) {
        this.cache = cache;
        this.mapper = ResultMapper.create(subscribeScheduler, observeScheduler);
    }

    public Request newDefaultRequest() {
        return request(FetchPolicy.DEFAULT);
    }

    /**
     * The unchecked cast holds only for the base FetchRequest type; subclasses with their own
     * request type override this.
     */
    public Request request(FetchPolicy policy) {
        return (Request) new FetchRequest<>(this, policy);
    }

    // Reuses the observable stored under the request's key, or stores a new one there
    private d_2<Result> fetchWithCache(Request request) {
        String key = keyFor(request);
        d_2<Result> answer = (d_2<Result>) cache.getFuture(key);
        if (answer == null) {
            // Stores the value putFuture returns rather than the new observable itself.
            answer = (d_2<Result>) cache.putFuture(key, (d_2) fetch(request)
                    .a(mapper).k().o());
        }
        return answer;
    }

    /**
     * Must return the same string for requests that should share a cached result.
     */
    protected abstract String keyFor(Request request);

    protected abstract d_2<Result> fetch(Request request);

    /**
     * Binds a policy to the fetcher that executes it; the fetcher field is raw, so the types are
     * not checked at execute time.
     */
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
         * Goes through the fetcher's key cache, never straight to fetch.
         */
        public d_2<Result> execute() {
            return fetcher.fetchWithCache(this);
        }
    }

    public enum FetchPolicy {
        DEFAULT,
        REMOTE,
        CACHE,
        CACHE_PRIORITY,
        REMOTE_PRIORITY
    }
}
