package ru.rambler.kassa.sdk.api.services.impl;

import f.d_2.a_2;
import f.k;

/**
 * Emits the query once and then completes, so the search stream carries one value.
 */
final class StringEmitter implements a_2 {
    private final String query;

    private StringEmitter(String query) {
        this.query = query;
    }

    public static a_2 create(String query) {
        return new StringEmitter(query);
    }

    @Override
    public void call(Object subs) {
        k subscriber = (k) subs;
        // The query is passed on as given, null or empty included.
        subscriber.onNext(query);
        subscriber.onCompleted();
    }
}
