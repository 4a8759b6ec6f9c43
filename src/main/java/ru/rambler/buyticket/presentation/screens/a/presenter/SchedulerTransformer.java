package ru.rambler.buyticket.presentation.screens.a.presenter;

import f.h_2;

/**
 * Applies the owning presenter's subscribe and observe schedulers, read at call time, to an
 * observable.
 */
final class SchedulerTransformer implements h_2.b_2 {
    private final BasePresenter presenter;

    private SchedulerTransformer(BasePresenter presenter) {
        this.presenter = presenter;
    }

    public static h_2.b_2 create(BasePresenter presenter) {
        return new SchedulerTransformer(presenter);
    }

    @Override
    public Object call(Object source) {
        return ((h_2) source).b(this.presenter.subscribeScheduler).a(this.presenter.observeScheduler);
    }
}
