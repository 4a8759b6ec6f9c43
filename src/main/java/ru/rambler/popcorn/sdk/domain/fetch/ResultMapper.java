/*
 * Transformer that moves an observable's subscription onto one scheduler and its notifications
 * onto another; CachingFetcher applies it to every fetched result.
 */
package ru.rambler.popcorn.sdk.domain.fetch;

import rx.Observable;
import rx.Scheduler;

final class ResultMapper implements Observable.Transformer {
    private final Scheduler observeScheduler;
    private final Scheduler subscribeScheduler;

    private ResultMapper(Scheduler observeScheduler, Scheduler subscribeScheduler) {
        this.observeScheduler = observeScheduler;
        this.subscribeScheduler = subscribeScheduler;
    }

    /**
     * Passing true to observeOn delays an upstream error until the items already queued have been
     * delivered, so the error does not cut them off.
     */
    @Override
    public Object call(Object o) {
        // The argument must be an Observable; any other type throws ClassCastException.
        return ((Observable) o).observeOn(observeScheduler, true).subscribeOn(subscribeScheduler);
    }

    public static <Result> Observable.Transformer<Result, Result> create(Scheduler observeScheduler, Scheduler subscribeScheduler) {
        return new ResultMapper(observeScheduler, subscribeScheduler);
    }
}
