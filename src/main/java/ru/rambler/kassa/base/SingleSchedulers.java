package ru.rambler.kassa.base;

import f.h_2;

/**
 * Does the same for a single: it subscribes on the io scheduler and delivers on the ui scheduler.
 */
final class SingleSchedulers<T> implements h_2.b_2<T, T> {
    private final BasePresenter presenter;

    private SingleSchedulers(BasePresenter presenter) {
        this.presenter = presenter;
    }

    public static <T> h_2.b_2<T, T> create(BasePresenter presenter) {
        return new SingleSchedulers<>(presenter);
    }

    /**
     * The presenter's scheduler fields are read every time this is applied.
     */
    @Override
    public h_2<T> call(h_2<T> single) {
        return single
                .b(presenter.ioScheduler)
                .a(presenter.uiScheduler);
    }
}
