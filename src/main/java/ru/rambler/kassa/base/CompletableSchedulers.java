/*
 * Transformer that makes a Completable subscribe on the presenter's I/O scheduler and report
 * completion or error on its UI scheduler, reading both fields when applied.
 */
package ru.rambler.kassa.base;

import rx.Completable;

final class CompletableSchedulers implements Completable.Transformer {
    private final BasePresenter presenter;

    private CompletableSchedulers(BasePresenter presenter) {
        this.presenter = presenter;
    }

    public static Completable.Transformer create(BasePresenter presenter) {
        return new CompletableSchedulers(presenter);
    }

    @Override
    public Completable call(Completable single) {
        return single
                .subscribeOn(presenter.ioScheduler)
                .observeOn(presenter.uiScheduler);
    }
}
