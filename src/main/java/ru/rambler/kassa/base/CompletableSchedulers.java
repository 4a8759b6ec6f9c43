package ru.rambler.kassa.base;

import f.a_2;

/**
 * Does the same for a completable: it subscribes on the io scheduler and completes on the ui
 * scheduler.
 */
final class CompletableSchedulers implements a_2.c_2 {
    private final BasePresenter presenter;

    private CompletableSchedulers(BasePresenter presenter) {
        this.presenter = presenter;
    }

    public static a_2.c_2 create(BasePresenter presenter) {
        return new CompletableSchedulers(presenter);
    }

    /**
     * The scheduler fields are read when this is applied, not when it is created.
     */
    @Override
    public a_2 call(a_2 single) {
        return single
                .b(presenter.ioScheduler)
                .a(presenter.uiScheduler);
    }
}
