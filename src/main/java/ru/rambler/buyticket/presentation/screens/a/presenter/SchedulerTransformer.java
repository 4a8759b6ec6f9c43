/*
 * Single transformer that applies the owning presenter's subscribe and observe schedulers. It
 * reads those fields at each call, so a change to them affects later compositions.
 */
package ru.rambler.buyticket.presentation.screens.a.presenter;

import rx.Single;

final class SchedulerTransformer implements Single.Transformer {
    private final BasePresenter presenter;

    private SchedulerTransformer(BasePresenter presenter) {
        this.presenter = presenter;
    }

    public static Single.Transformer create(BasePresenter presenter) {
        return new SchedulerTransformer(presenter);
    }

    @Override
    public Object call(Object source) {
        return ((Single) source).subscribeOn(this.presenter.subscribeScheduler).observeOn(this.presenter.observeScheduler);
    }
}
