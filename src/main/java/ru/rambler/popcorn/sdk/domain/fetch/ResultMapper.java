package ru.rambler.popcorn.sdk.domain.fetch;

import rx.Observable;
import rx.Scheduler;

/**
 * Applies the fetcher's subscribe and observe schedulers to an observable passed through the
 * fetcher's mapper.
 */
final class ResultMapper implements Observable.Transformer {
    private final Scheduler subscribeScheduler;
    private final Scheduler observeScheduler;

    private ResultMapper(Scheduler subscribeScheduler, Scheduler observeScheduler) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    @Override
    public Object call(Object o) {
        // The argument must be an Observable; any other type throws ClassCastException.
        return ((Observable) o).observeOn(subscribeScheduler, true).subscribeOn(observeScheduler);
    }

    public static <Result> Observable.Transformer<Result, Result> create(Scheduler subscribeScheduler, Scheduler observeScheduler) {
        return new ResultMapper(subscribeScheduler, observeScheduler);
    }
}
