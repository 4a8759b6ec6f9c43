/*
 * Transformer that runs a Single's subscription on the presenter's I/O scheduler and delivers its
 * success or error on the UI scheduler, reading both fields each time it is applied.
 */
package ru.rambler.kassa.base;

import rx.Single;

final class SingleSchedulers<T> implements Single.Transformer<T, T> {
    private final BasePresenter presenter;

    private SingleSchedulers(BasePresenter presenter) {
        this.presenter = presenter;
    }

    public static <T> Single.Transformer<T, T> create(BasePresenter presenter) {
        return new SingleSchedulers<>(presenter);
    }

    @Override
    public Single<T> call(Single<T> single) {
        return single
                .subscribeOn(presenter.ioScheduler)
                .observeOn(presenter.uiScheduler);
    }
}
