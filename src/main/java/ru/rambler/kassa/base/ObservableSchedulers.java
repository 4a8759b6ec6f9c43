package ru.rambler.kassa.base;

import f.d_2;

/**
 * Turns an observable into one that subscribes on the presenter's io scheduler and observes on its
 * ui scheduler.
 */
final class ObservableSchedulers<T> implements d_2.c_2<T, T> {
    private final BasePresenter presenter;

    private ObservableSchedulers(BasePresenter presenter) {
        this.presenter = presenter;
    }

    public static <T> d_2.c_2<T, T> create(BasePresenter presenter) {
        return new ObservableSchedulers<>(presenter);
    }

    /**
     * The schedulers are read when call runs, so a change to the presenter's fields affects only
     * chains built after it.
     */
    @Override
    public d_2<T> call(d_2<T> observable) {
        return observable
                .b(presenter.ioScheduler)
                .a(presenter.uiScheduler, true);
    }
}
