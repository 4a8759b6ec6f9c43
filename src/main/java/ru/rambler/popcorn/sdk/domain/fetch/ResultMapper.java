package ru.rambler.popcorn.sdk.domain.fetch;

import f.d_2;
import f.g_2;

/**
 * Applies the fetcher's subscribe and observe schedulers to an observable passed through the
 * fetcher's mapper.
 */
final class ResultMapper implements d_2.c_2 {
    private final g_2 subscribeScheduler;
    private final g_2 observeScheduler;

    private ResultMapper(g_2 subscribeScheduler, g_2 observeScheduler) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    @Override
    public Object call(Object o) {
        // The argument must be a d_2; any other type throws ClassCastException.
        return ((d_2) o).a(subscribeScheduler, true).b(observeScheduler);
    }

    public static <Result> d_2.c_2<Result, Result> create(g_2 subscribeScheduler, g_2 observeScheduler) {
        return new ResultMapper(subscribeScheduler, observeScheduler);
    }
}
