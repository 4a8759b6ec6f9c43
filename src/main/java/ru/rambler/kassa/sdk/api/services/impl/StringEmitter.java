/*
 * OnSubscribe that gives each subscriber the captured query once and then completes. SearchService
 * uses it as the source of searchWithDelay.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import rx.Observable;
import rx.Subscriber;

final class StringEmitter implements Observable.OnSubscribe {
    private final String query;

    private StringEmitter(String query) {
        this.query = query;
    }

    public static Observable.OnSubscribe create(String query) {
        return new StringEmitter(query);
    }

    @Override
    public void call(Object subs) {
        Subscriber subscriber = (Subscriber) subs;
        // onNext comes before onCompleted, so each subscriber receives exactly one value and then
        // the end of the stream.
        subscriber.onNext(query);
        subscriber.onCompleted();
    }
}
