/*
 * Activity base that creates its presenter once in onCreate, attaches itself as the view and
 * forwards start and stop to it. onStop reaches the presenter before super, so its subscriptions
 * are cleared first.
 */
package ru.rambler.kassa.base;

import android.os.Bundle;

public abstract class MvpActivity<Presenter extends BasePresenter> extends BaseActivity
        implements StringProvider {

    private Presenter presenter;

    protected abstract Presenter createPresenter();

    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (presenter == null) {
            presenter = createPresenter();
            presenter.attachView(this);
            presenter.onCreate();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart2();
    }

    @Override
    protected void onStop() {
        presenter.onStop();
        super.onStop();
    }
}
