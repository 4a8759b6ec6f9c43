package ru.rambler.buyticket.presentation.utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * Lets the first event through and drops the ones that follow within the window, so a double tap
 * acts once.
 */
public class DebounceOperator<T> implements Observable.Transformer<T, T> {
    private final long windowMillis;

    public DebounceOperator() {
        this(500L);
    }

    public DebounceOperator(long windowMillis) {
        this.windowMillis = windowMillis;
    }

    @Override
    public Observable<T> call(Observable<T> events) {
        // throttleFirst passes the first event, then drops the rest until the window ends. Its
        // timer runs on RxJava's computation scheduler.
        return events.throttleFirst(windowMillis, TimeUnit.MILLISECONDS);
    }
}
