/*
 * Transformer that subscribes an Observable on the presenter's I/O scheduler and observes on its
 * UI scheduler with delayError set to true. An error therefore arrives only after the items
 * already queued ahead of it.
 */
package ru.rambler.kassa.base;

import rx.Observable;

final class ObservableSchedulers<T> implements Observable.Transformer<T, T> {
    private final BasePresenter presenter;

    private ObservableSchedulers(BasePresenter presenter) {
        this.presenter = presenter;
    }

    public static <T> Observable.Transformer<T, T> create(BasePresenter presenter) {
        return new ObservableSchedulers<>(presenter);
    }

    @Override
    public Observable<T> call(Observable<T> observable) {
        return observable
                .subscribeOn(presenter.ioScheduler)
                .observeOn(presenter.uiScheduler, true);
    }
}
